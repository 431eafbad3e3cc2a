/*
 * Runs a color-judging round in which a button shows one color's word drawn in the text color of a
 * second color, and the player presses positive if word and color are the same item or negative if
 * not. initViews caches the views and binds the score text to the view model's counter. It then
 * either shows a guide dialog, when the guide preference is false, or calls startGame.
 * onTrainingStarted draws the first question and wires both answer buttons to onAnswerChecked,
 * which scores the answer and launches the feedback coroutine. questionColor and answerColor are
 * shared state: nextQuestion rewrites them and both click handlers read them.
 */
package tech.velvivan.jalrivia.course.dimension.color;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Random;

import app.base.ViewUtils;
import app.color.feedback.ColorGameItem;
import app.color.feedback.ColorJudgeFeedbackCoroutineKt;
import app.color.feedback.ColorJudgeGuideAction;
import app.course.base.BaseEvaluationActivity;
import dialog.guide.GuideDialogFragment;
import tech.velvivan.jalrivia.full.R;

@Route(path = "/course/color_judge")
public final class ColorJudgeActivity extends BaseEvaluationActivity {

  /**
   * One Random serves both draws in nextQuestion.
   */
  public final Random random = new Random();
  /**
   * The word and its text color start as the same item, so the first comparison made before any
   * draw counts as a match.
   */
  public ColorGameItem questionColor = ColorGameItem.RED;
  public ColorGameItem answerColor = questionColor;

  /**
   * Read only through getColorArray, which casts the held value to ColorGameItem[].
   */
  public final kotlin.Lazy colorArray = y0.o.a.i.n0(ColorArraySupplier.INSTANCE);
  /**
   * Holds the array length, used as the exclusive bound for random.nextInt so every index from 0
   * to length-1 can be drawn; reading it also reads colorArray.
   */
  public final kotlin.Lazy colorCount = y0.o.a.i.n0(new kotlin.jvm.functions.Function0() {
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
  /**
   * Created on first use by findCachedViewById and keyed by the view id, boxed as an Integer.
   */
  public HashMap viewCache;

  @Override
  public int getLayoutId() {
    return R.layout.training_activity_color_judge;
  }

  @Override
  public void initViews() {
    // The views are kept in fields so the click handlers and the static onAnswerChecked can reach
    // them without further lookups.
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

    // Observing with this activity ties score updates to its lifecycle; each new counter value is
    // formatted into the score string.
    getViewModel().counter.observe(this, new androidx.lifecycle.Observer() {
      @Override
      public void onChanged(Object o) {
        Integer it = (Integer) o;
        tvScore.setText(getString(
            R.string.course_score_with_format,
            it
        ));
      }
    });

    // A missing key reads as false, so the guide appears until a true value is stored under
    // key_color_show_guide.
    if (!getViewModel().repository.sharedPreferences.getBoolean("key_color_show_guide", false)) {
      // A fixed matching pair (the RED word in RED) is shown behind the guide instead of a random
      // draw.
      questionColor = ColorGameItem.RED;
      answerColor = questionColor;
      btnQuestion.setText(questionColor.stringResId);
      btnQuestion.setTextColor(ContextCompat.getColor(this, answerColor.colorResId));
      int[] imgResIds = { R.drawable.training_img_color_judge_guide };
            // The confirm button is 300 by 90 dp, pinned to the parent's bottom-left corner with a
            // 90 dp bottom margin and a 226 dp left margin.
            int width = ViewUtils.dpToPx(300.0F);
      int height = ViewUtils.dpToPx(90.0F);
      ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
          width, height
      );
      // 0 is the parent's id
      layoutParams.bottomToBottom = 0;
      layoutParams.leftToLeft = 0;
      layoutParams.bottomMargin = ViewUtils.dpToPx(90.0F);
      layoutParams.leftMargin = ViewUtils.dpToPx(226.0F);
      // The themed wrapper applies the training_RoundButton style when the button is built; the
      // background is then replaced explicitly.
      Context context = this;
      AppCompatButton confirmButton = new AppCompatButton(
          new ContextThemeWrapper(context, R.style.training_RoundButton)
      );
      confirmButton.setLayoutParams(layoutParams);
      confirmButton.setText(R.string.training_yes);
      confirmButton.setBackgroundResource(R.drawable.training_round_button_background);
      GuideDialogFragment guideDialogFragment = new GuideDialogFragment(
          imgResIds,
          confirmButton
      );
      // A ColorJudgeGuideAction holding this activity runs when the guide is dismissed.
      guideDialogFragment.onDismissListener = new ColorJudgeGuideAction(this);
      guideDialogFragment.show(getSupportFragmentManager(), GuideDialogFragment.class.getSimpleName());
    } else {
      // The preference is already true, so the guide is skipped and startGame is called at once.
      startGame(false);
    }
  }

  @Override
  public void onTrainingStarted() {
    super.onTrainingStarted();
    // A question is drawn before the listeners are attached, so the first click compares a drawn
    // pair.
    nextQuestion();
    btnPositive.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Positive is the right answer only when the word and the text color are the same
            // item.
            onAnswerChecked(ColorJudgeActivity.this, questionColor == answerColor);
          }
        }
    );
    btnNegative.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Negative is the right answer only when they differ.
            onAnswerChecked(ColorJudgeActivity.this, questionColor != answerColor);
          }
        }
    );
  }

  /**
   * Draws the word uniformly, then reuses it as the text color when nextInt(100) > 50 (values 51
   * to 99, so 49 in 100). Otherwise it draws the text color on its own, which can still hit the
   * same item. With n colors the chance of a match is 0.49 + 0.51/n; for example, 0.6175 when n is
   * 4.
   */
  public final void nextQuestion() {
    questionColor = getColorArray()[random.nextInt(((Number) colorCount.getValue()).intValue())];
    answerColor = random.nextInt(100) > 50
        ? questionColor
        : getColorArray()[random.nextInt(((Number) colorCount.getValue()).intValue())];

    // The label comes from the word's string resource and the text color from the other item's
    // color resource; this mismatch is what the player judges.
    btnQuestion.setText(questionColor.stringResId);
    btnQuestion.setTextColor(ContextCompat.getColor(this, answerColor.colorResId));
  }

  /**
   * Static, so the anonymous listeners pass the activity in explicitly. A right answer raises the
   * counter, which the observer turns into new score text, while a wrong one lowers it. Each
   * branch also plays a sound and sets the matching feedback icon. This method does not draw the
   * next question itself.
   */
  public static final void onAnswerChecked(ColorJudgeActivity activity, boolean isRight) {
    if (isRight) {
      activity.getViewModel().increment();
      activity.getAudioController().playCorrect();
      activity.ivFeedback.setImageResource(R.drawable.training_ic_right);
    } else {
      activity.getAudioController().playWrong();
      activity.getViewModel().decrement();
      activity.ivFeedback.setImageResource(R.drawable.training_ic_wrong);
    }

    // Launches ColorJudgeFeedbackCoroutine in the activity's lifecycle scope, so the coroutine is
    // tied to this activity's lifecycle.
    y0.o.a.i.l0(
        LifecycleOwnerKt.getLifecycleScope(activity),
        null,
        null,
        (scope, continuation) -> ColorJudgeFeedbackCoroutineKt.ColorJudgeFeedbackCoroutine(activity, (kotlin.coroutines.Continuation) continuation),
        3,
        null
    );

  }

  public final ColorGameItem[] getColorArray() {
    return (ColorGameItem[]) colorArray.getValue();
  }

  /**
   * Each id is looked up once and then served from the map. If findViewById returns null, null is
   * stored, but get then returns null again, so that id is looked up on every call.
   */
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
