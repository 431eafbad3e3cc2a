/*
 * Observes Double positions and moves one rocket of a SingleRocketGameFragment to each one: mode 0
 * drives the main RocketView, and modes 1 and 2 drive the left and right CompanionRocketView. Each
 * value is turned into a screen y by the fragment's toScreenY and passed to animateY with a
 * duration. One observer instance serves one rocket, chosen by mode at construction.
 */
package unnamed;

import app.base.ViewUtils;
import app.diff.SingleRocketGameFragment;
import tech.velvivan.jalrivia.course.game.rocket.widget.CompanionRocketView;
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;
import tech.velvivan.jalrivia.full.R;

/**
 * Animates a rocket to each observed value; {@code mode} picks the rocket.
 */
public final class RocketPositionObserver<T> implements x0.n.f0<T> {
    public final int mode;
    public final Object owner;

    @Override
    public final void a(T o) {
        // Other modes throw NullPointerException when a value arrives.
        switch (this.mode) {
            case 0: {
                // The observed source must emit Double; any other type throws ClassCastException
                // here.
                Double it = (Double) o;
                SingleRocketGameFragment fragment = (SingleRocketGameFragment)this.owner;
                // The view is looked up again for each value rather than held by the observer, so
                // it follows the fragment's current view.
                RocketView view_rocket = (RocketView) fragment._$_findCachedViewById(R.id.view_rocket);
                b1.t.c.j.d(view_rocket, "view_rocket");
                SingleRocketGameFragment rocketGameFragment2 = (SingleRocketGameFragment)this.owner;
                b1.t.c.j.d(it, "it");
                // The main rocket takes its duration from ViewUtils.animationDuration(), while
                // both companion rockets always use a fixed 2000.
                fragment.animateY(view_rocket, rocketGameFragment2.toScreenY(it), ViewUtils.animationDuration());
                return;
            }
            case 1: {
                Double it = (Double) o;
                SingleRocketGameFragment fragment = (SingleRocketGameFragment)this.owner;
                CompanionRocketView view_left_rocket = (CompanionRocketView) fragment._$_findCachedViewById(R.id.view_left_rocket);
                b1.t.c.j.d(view_left_rocket, "view_left_rocket");
                SingleRocketGameFragment rocketGameFragment2 = (SingleRocketGameFragment)this.owner;
                b1.t.c.j.d(it, "it");
                fragment.animateY(view_left_rocket, rocketGameFragment2.toScreenY(it), 2000L);
                return;
            }
            case 2: {
                Double it = (Double) o;
                SingleRocketGameFragment fragment = (SingleRocketGameFragment)this.owner;
                CompanionRocketView view_right_rocket = (CompanionRocketView) fragment._$_findCachedViewById(R.id.view_right_rocket);
                b1.t.c.j.d(view_right_rocket, "view_right_rocket");
                SingleRocketGameFragment rocketGameFragment2 = (SingleRocketGameFragment)this.owner;
                b1.t.c.j.d(it, "it");
                fragment.animateY(view_right_rocket, rocketGameFragment2.toScreenY(it), 2000L);
                return;
            }
        }
        throw null;
    }

    /**
     * obj must be the SingleRocketGameFragment; the same object supplies the rocket views,
     * toScreenY and animateY.
     */
    public RocketPositionObserver(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }
}
