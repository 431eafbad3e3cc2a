package tech.velvivan.jalrivia.training.dimension.color;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Random;

import tech.velvivan.jalrivia.training.R;
import tech.velvivan.jalrivia.training.dimension.ActivityUiContext;
import tech.velvivan.jalrivia.training.dimension.UiContext;
import tech.velvivan.jalrivia.training.dimension.base.BaseTrainingActivity;
import tech.velvivan.jalrivia.training.dimension.guide.GuideDialogFragment;

import v.x.v_2;

import y.k;
import y.o.b.b;

@Route(path = "/training/color_judge")
public final class ColorJudgeActivity extends BaseTrainingActivity {

  public final Random random = new Random();
  public GameColor questionColor = GameColor.RED;
  /**
   * The answer starts equal to the question, so the initial state is a matching pair.
   */
  public GameColor answerColor = questionColor;

  public final y.c colorArray = v_2.a(ColorArraySupplier.INSTANCE);
  /**
   * The count is taken from the length of the color array.
   */
  public final y.c colorCount = v_2.a(new y.o.b.a() {
    @Override
    public Object invoke() {
      return getColorArray().length;
    }
  });

  public TextView tvScore;
  public Button btnPositive;
  public Button btnNegative;
  public Button btnQuestion;
  public ImageView ivFeedback;
  public HashMap viewCache;

  @Override
  public int getLayoutId() {
    return R.layout.training_activity_color_judge;
  }

  @Override
  public void initView() {
    TextView tvScore = (TextView) findCachedViewById(R.id.tv_score_color_judge);
    this.tvScore = tvScore;
    final Button btnPositive = (AppCompatButton) findCachedViewById(R.id.btn_positive_color_judge);
    this.btnPositive = btnPositive;
    final Button btnNegative = (AppCompatButton) findCachedViewById(R.id.btn_negative_color_judge);
    this.btnNegative = btnNegative;
    final ImageView ivFeedback = (ImageView) findCachedViewById(R.id.iv_feedback_color_judge);
    this.ivFeedback = ivFeedback;
    final Button btnQuestion = (AppCompatButton) findCachedViewById(R.id.btn_question_color_judge);
    this.btnQuestion = btnQuestion;

    getViewModel().getScore().a(this, new v.o.v_2() {
      @Override
      public void a(Object o) {
        Integer it = (Integer) o;
        tvScore.setText(getString(
            R.string.training_score_with_format,
            it
        ));
      }
    });

    // Until the guide has been shown, a fixed RED word in RED color is displayed as the example,
    // and startTraining is called only in the else branch.
    if (!getViewModel().isGuideShown()) {
      questionColor = GameColor.RED;
      answerColor = questionColor;
      btnQuestion.setText(questionColor.getTextRes());
      btnQuestion.setTextColor(v.h.e.a.a(this, answerColor.getColorRes()));
      int[] imgResIds = { R.drawable.training_img_color_judge_guide };
      UiContext uiContext = new ActivityUiContext(this);
      int width = v_2.c(300.0F);
      int height = v_2.c(90.0F);
      ConstraintLayout.b layoutParams = new ConstraintLayout.b(
          width, height
      );
      // 0 is the parent's id
      layoutParams.k = 0;
      layoutParams.q = 0;
      layoutParams.bottomMargin = v_2.c(90.0F);
      layoutParams.leftMargin = v_2.c(226.0F);
      Context context = uiContext.context;
      AppCompatButton confirmButton = new AppCompatButton(
          new v.b.o.c(context, R.style.training_RoundButton)
      );
      confirmButton.setLayoutParams(layoutParams);
      confirmButton.setText(R.string.training_yes);
      confirmButton.setBackgroundResource(R.drawable.training_round_button_background);
      GuideDialogFragment guideDialogFragment = new GuideDialogFragment(
          imgResIds,
          confirmButton
      );
      guideDialogFragment.onConfirm = new GuideConfirmAction(this);
      guideDialogFragment.a(n(), GuideDialogFragment.class.getSimpleName());
    } else {
      startTraining();
    }
  }

  @Override
  public void startTraining() {
    super.startTraining();
    // The timer is started before the first question is shown.
    startTimer();
    nextQuestion();
    v_2.a(
        btnPositive,
        new b<View, k>() {
          @Override
          public k a(View view) {
            // Positive is the right answer only when the word's color and its text color are the
            // same. Negative is right only when they differ.
            onAnswerChecked(ColorJudgeActivity.this, questionColor == answerColor);
            return k.a;
          }
        }
    );
    v_2.a(
        btnNegative,
        new b<View, k>() {
          @Override
          public k a(View view) {
            onAnswerChecked(ColorJudgeActivity.this, questionColor != answerColor);
            return k.a;
          }
        }
    );
  }

  public final void nextQuestion() {
    // nextInt(100) > 50 is true for 51 to 99, which is 49 of 100 values, so the pair matches
    // outright 49% of the time. Otherwise a second random draw can still pick questionColor.
    questionColor = getColorArray()[random.nextInt(((Number) colorCount.getValue()).intValue())];
    answerColor = random.nextInt(100) > 50
        ? questionColor
        : getColorArray()[random.nextInt(((Number) colorCount.getValue()).intValue())];

    btnQuestion.setText(questionColor.textRes);
    btnQuestion.setTextColor(v.h.e.a.a(this, answerColor.colorRes));
  }

  /**
   * On a right answer the view model is updated before the sound plays. On a wrong answer the
   * sound plays first. In both cases the feedback image is set before AnswerFeedbackCoroutine is
   * passed on.
   */
  public static final void onAnswerChecked(ColorJudgeActivity activity, boolean isRight) {
    if (isRight) {
      activity.getViewModel().onAnswerRight();
      activity.getSoundEffects().playRight();
      activity.ivFeedback.setImageResource(R.drawable.training_ic_right);
    } else {
      activity.getSoundEffects().playWrong();
      activity.getViewModel().onAnswerWrong();
      activity.ivFeedback.setImageResource(R.drawable.training_ic_wrong);
    }

    v_2.a(
        v.o.o.a(activity),
        null,
        null,
        new AnswerFeedbackCoroutine(activity, null),
        3,
        null
    );

  }

  public final GameColor[] getColorArray() {
    return (GameColor[]) colorArray.getValue();
  }

  /**
   * Ids are cached with whatever findViewById returned, including null. A cached null reads back
   * as null, so that id is looked up again on the next call.
   */
  @Override
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

}
