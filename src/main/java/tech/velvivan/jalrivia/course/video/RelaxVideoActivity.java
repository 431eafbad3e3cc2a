/*
 * Shows the relax variant of a meditation video screen. onCreate inflates the relax layout into
 * the content view, looks up the app bar, play button and introduction text through getCachedView,
 * hides the line chart card and titles the bar with the course's training name. Tapping play goes
 * through startDialogFor to showStartDialog, which opens a CommonDialog that is handed a
 * StartRelaxAction. That action strips the intro controls, brings back the chart and calls play on
 * the player, while the bar's left button runs BackClickAction.
 */
package tech.velvivan.jalrivia.course.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import tech.velvivan.base.dialog.CommonDialog;
import tech.velvivan.jalrivia.full.R;

import java.util.HashMap;

import tech.velvivan.base.widget.BaseAppBar;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import y.o.c.i;

@Route(path = "/course/relax_video")
public final class RelaxVideoActivity extends MeditationVideoActivity {
    public BaseAppBar appBar;
    public ImageView playButton;
    public TextView introductionText;
    /**
     * Map from view id to the view found for it, created on the first getCachedView call.
     */
    public HashMap viewCache2;

    /**
     * Static bridge that the play button's click listener calls to reach showStartDialog on the
     * enclosing activity.
     */
    public static final void startDialogFor(RelaxVideoActivity activity) {
        activity.showStartDialog();
    }

    /**
     * Calls findViewById only on a miss: the first call for an id looks the view up and stores it,
     * and later calls return the stored view. A lookup that finds nothing stores null, which fails
     * the null check, so that id is searched again on every call.
     */
    public View getCachedView(int id) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }

        View view = (View)viewCache2.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache2.put(id, view);
        }

        return view;
    }

    public final void showStartDialog() {

        // Passes the relax start message, the platform OK label and a new StartRelaxAction bound
        // to this activity; the last argument is false.
        CommonDialog dialog = new CommonDialog(this, R.string.training_start_relax_dialog_message, 0, android.R.string.ok, new RelaxVideoActivity.StartRelaxAction(this), false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        int layoutId = R.layout.training_activity_relax_video;
        View content = findViewById(android.R.id.content);
        i.a(content, "findViewById(id)");
        // With a non-null root, inflate attaches the relax layout to the content container, so the
        // lookups below can find its views.
        inflater.inflate(layoutId, (ViewGroup)content);
        View view = getCachedView(R.id.appbar_relax_video);
        i.a(view, "appbar_relax_video");
        BaseAppBar bar = (BaseAppBar)view;
        this.appBar = bar;
        view = getCachedView(R.id.iv_play_video_evaluation);
        i.a(view, "iv_play_video_evaluation");
        ImageView play = (ImageView)view;
        this.playButton = play;
        view = getCachedView(R.id.tv_introduction_relax);
        i.a(view, "tv_introduction_relax");
        TextView introduction = (TextView)view;
        this.introductionText = introduction;
        initBaseViews();
        // The chart card stays hidden until StartRelaxAction calls showLineChartCard.
        hideLineChartCard();
        BaseAppBar titleBar = this.appBar;
        // A null view field never reaches the calls below; each such branch ends in a throw.
        if (titleBar == null) {
            i.b("appBar");
            throw null;
        } else {
            titleBar.setTitle(getCourseViewModel().getRepository().getCourseParams().getTrainingName());
            play = this.playButton;
            if (play == null) {
                i.b("ivPlay");
                throw null;
            } else {
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        RelaxVideoActivity.startDialogFor(RelaxVideoActivity.this);
                    }
                });
                titleBar = this.appBar;
                if (titleBar == null) {
                    i.b("appBar");
                    throw null;
                } else {
                    titleBar.setLeftOnClickListener(new RelaxVideoActivity.BackClickAction(this));
                }
            }
        }
    }

    // Hides the intro controls and starts the relax session.
    private static final class StartRelaxAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final RelaxVideoActivity activity;

        @Override
        public final Object invoke() {
            BaseAppBar bar = this.activity.appBar;
            if (bar == null) {
                i.b("appBar");
                throw null;
            } else {
                bar.setTitle("");
                bar = this.activity.appBar;
                if (bar == null) {
                    i.b("appBar");
                    throw null;
                } else {
                    bar.setBackgroundResource(17170445);
                    ImageView play = this.activity.playButton;
                    if (play == null) {
                        i.b("ivPlay");
                        throw null;
                    } else {
                        // 8 is View.GONE, so the play button and the introduction also give up
                        // their layout space.
                        play.setVisibility(8);
                        TextView introduction = this.activity.introductionText;
                        if (introduction == null) {
                            i.b("tvIntroduction");
                            throw null;
                        } else {
                            introduction.setVisibility(8);
                            // Remaining time, chart card and chart setup all come before play,
                            // which is the last step; Unit.INSTANCE is the value a Function0 must
                            // return.
                            this.activity.showRemainingTime();
                            this.activity.showLineChartCard();
                            this.activity.setupLineChart();
                            this.activity.getPlayer().play();
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }

        StartRelaxAction(RelaxVideoActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * A null clicked view ends in a throw, and any other view makes the activity call
     * onBackPressed.
     */
    private static final class BackClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
        BackClickAction(RelaxVideoActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object it) {
            if ((View)it == null) {
                i.a("it");
                throw null;
            } else {
                this.activity.onBackPressed();
                return Unit.INSTANCE;
            }
        }

        private final RelaxVideoActivity activity;
    }
}
