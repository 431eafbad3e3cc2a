/*
 * Observes car distance updates and moves the player's car and the two bot cars sideways as each
 * one passes its next Edge. For each car, a shared ObjectRef holds the Edge it is heading for, and
 * a shared IntRef counts its laps. When the car's distance, less laps times the level speed,
 * reaches that edge's distance, the view is animated by the edge's shift. The ref then moves to
 * the next edge in the list, wrapping at the end and adding a lap. Because the refs are shared,
 * whoever holds the same refs sees the progress recorded here.
 */
package app.course.newrace.car;

import android.content.res.Resources;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.Observer;

import java.util.List;

import app.base.ViewUtils;
import kotlin.jvm.internal.Ref;
import tech.velvivan.jalrivia.course.game.newrace.BotCarView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class BotCarUpdateObserver<T> implements Observer<T> {
  public final NewRaceGameActivity $activity;
  /**
   * Holds the Edge the player's car is heading for. While it is null, the player's car is not
   * steered.
   */
  public final Ref.ObjectRef $mainCar;
  /**
   * Lap count for the player's car. Each lap adds one level speed to the distance that is
   * subtracted before comparing against an edge.
   */
  public final Ref.IntRef $mainExpectedDistance;
  /**
   * The ordered edges, shared by all three cars. It must be non-empty whenever any ref holds an
   * Edge, because the next index is taken modulo its size.
   */
  public final List $edges;
  public final Ref.ObjectRef $leftBotCar;
  public final Ref.IntRef $leftExpectedDistance;
  public final Ref.ObjectRef $rightBotCar;
  public final Ref.IntRef $rightExpectedDistance;

  public BotCarUpdateObserver(
      NewRaceGameActivity newRaceGameActivity,
      Ref.ObjectRef mainCarRef,
      Ref.IntRef mainLapRef,
      List list,
      Ref.ObjectRef leftCarRef,
      Ref.IntRef leftLapRef,
      Ref.ObjectRef rightCarRef,
      Ref.IntRef rightLapRef) {
    this.$activity = newRaceGameActivity;
    this.$mainCar = mainCarRef;
    this.$mainExpectedDistance = mainLapRef;
    this.$edges = list;
    this.$leftBotCar = leftCarRef;
    this.$leftExpectedDistance = leftLapRef;
    this.$rightBotCar = rightCarRef;
    this.$rightExpectedDistance = rightLapRef;
  }

  @Override
  public final void onChanged(T t) {
    // Each car is checked on its own and advances at most one edge per update. If the distance
    // jumps past several edges, the remaining ones are reached on later updates.
    CarInfo carInfo = (CarInfo) t;
    Ref.ObjectRef mainCarRef = this.$mainCar;
    Edge edge = (Edge) mainCarRef.element;
    if (edge != null) {
      float f = carInfo.mainCarDistance;
      NewRaceGameActivity newRaceGameActivity = this.$activity;
      Resources resources = newRaceGameActivity.getResources();
      // The player's position is the reported distance plus the screen height, less the car view's
      // y, which is how far the view's top sits above the screen bottom.
      float f2 = f + ((float) resources.getDisplayMetrics().heightPixels);
      NewRaceCarView newRaceCarView =
          (NewRaceCarView) this.$activity._$_findCachedViewById(R.id.racing_car);
      // once the car passes the next edge, steer it to the middle of that edge
      if ((f2 - newRaceCarView.getY())
              - ((float) this.$mainExpectedDistance.element)
              * this.$activity.getRaceViewModel().getCarLevel().speed
          >= edge.distance) {
        ViewPropertyAnimator animate =
            ((NewRaceCarView) this.$activity._$_findCachedViewById(R.id.racing_car)).animate();
        NewRaceCarView newRaceCarView2 =
            (NewRaceCarView) this.$activity._$_findCachedViewById(R.id.racing_car);
        // The shift is the mean of the two changes, added to the current x. For example,
        // leftChange -20 and rightChange 20 leave x unchanged, while -20 and 40 move it 10 to the
        // right.
        ViewPropertyAnimator x =
            animate.x((edge.leftChange + edge.rightChange) / 2.0f + newRaceCarView2.getX());
        x.setDuration(500);
        x.start();
        // Edge compares by value, so indexOf returns the first equal entry, and edges with equal
        // values resolve to that first position. The last index wraps to 0.
        int indexOf = (this.$edges.indexOf(edge) + 1) % this.$edges.size();
        Ref.IntRef mainLapRef = this.$mainExpectedDistance;
        // Reaching index 0 means the list has wrapped, so a lap is counted and every later
        // threshold rises by one speed.
        if (indexOf == 0) {
          mainLapRef.element++;
        }
        mainCarRef.element = this.$edges.get(indexOf);
      }
    }
    Ref.ObjectRef leftCarRef = this.$leftBotCar;
    Edge edge2 = (Edge) leftCarRef.element;
    if (edge2 != null) {
      // A bot's position is its reported distance plus a fixed offset of 340, scaled by ViewUtils
      // for this activity. The same offset is used for both bots.
      float f3 = ViewUtils.scaleFloatFor(this.$activity, 340.0f) + carInfo.leftCarDistance;
      float f4 = edge2.distance;
      if (f3 >= (((float) this.$leftExpectedDistance.element)
              * this.$activity.getRaceViewModel().getCarLevel().speed) + f4) {
        ViewPropertyAnimator animate2 =
            ((BotCarView) this.$activity._$_findCachedViewById(R.id.left_bot_car)).animate();
        BotCarView botCarView = (BotCarView) this.$activity._$_findCachedViewById(R.id.left_bot_car);
        // Moves the bot to leftChange plus a quarter of the gap to rightChange. For example, -20
        // and 20 give a shift of -10.
        ViewPropertyAnimator x2 =
            animate2.x(((edge2.rightChange - edge2.leftChange) / 4.0f)
                    + botCarView.getX() + edge2.leftChange);
        x2.setDuration(500);
        x2.start();
        int indexOf2 = (this.$edges.indexOf(edge2) + 1) % this.$edges.size();
        Ref.IntRef leftLapRef = this.$leftExpectedDistance;
        if (indexOf2 == 0) {
          leftLapRef.element++;
        }
        leftCarRef.element = this.$edges.get(indexOf2);
      }
    }
    Ref.ObjectRef rightCarRef = this.$rightBotCar;
    Edge edge3 = (Edge) rightCarRef.element;
    if (edge3 != null) {
      float f5 = ViewUtils.scaleFloatFor(this.$activity, 340.0f) + carInfo.rightCarDistance;
      float f6 = edge3.distance;
      if (f5 >= (((float) this.$rightExpectedDistance.element)
              * this.$activity.getRaceViewModel().getCarLevel().speed) + f6) {
        ViewPropertyAnimator animate3 =
            ((BotCarView) this.$activity._$_findCachedViewById(R.id.right_bot_car)).animate();
        BotCarView botCarView2 =
            (BotCarView) this.$activity._$_findCachedViewById(R.id.right_bot_car);
        float x3 = botCarView2.getX();
        float f7 = edge3.rightChange;
        float f8 = edge3.leftChange;
        // Moves the bot three quarters of the gap past leftChange. For example, -20 and 20 give
        // +10, the mirror of the left bot's -10.
        ViewPropertyAnimator x4 =
            animate3.x((((f7 - f8) / 4.0f) * 3.0f) + x3 + f8);
        x4.setDuration(500);
        x4.start();
        // Uses the same wrap and lap rule as the other cars, with the right bot's own counter.
        int indexOf3 = (this.$edges.indexOf(edge3) + 1) % this.$edges.size();
        Ref.IntRef rightLapRef = this.$rightExpectedDistance;
        if (indexOf3 == 0) {
          rightLapRef.element++;
        }
        rightCarRef.element = this.$edges.get(indexOf3);
      }
    }
  }
}
