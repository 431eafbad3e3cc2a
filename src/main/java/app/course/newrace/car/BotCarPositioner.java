/*
 * A Runnable that places the two bot car views horizontally between the captured startX and endX.
 * It reads each car's width when it runs, so the cars' centres, not their left edges, land on the
 * targets.
 */
package app.course.newrace.car;

import android.view.View;

import tech.velvivan.jalrivia.course.game.newrace.BotCarView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class BotCarPositioner implements Runnable {
  public final View $v;
  public final NewRaceGameActivity $activity;
  public final float $startX;
  public final float $endX;

  public BotCarPositioner(View view, NewRaceGameActivity newRaceGameActivity, float f, float f2) {
    this.$v = view;
    this.$activity = newRaceGameActivity;
    this.$startX = f;
    this.$endX = f2;
  }

  @Override
  public final void run() {
    // centre the bot cars at one quarter and three quarters of the span
    float f = (this.$startX - this.$endX) / 4;
    BotCarView botCarView = (BotCarView) this.$activity._$_findCachedViewById(R.id.left_bot_car);
    // f is a quarter of the span, measured from endX. For example, startX 400 and endX 0 give f =
    // 100, so the centres are at 100 and 300. With 40-pixel-wide cars, setX receives 80 and 280.
    float f2 = this.$endX + f;
    BotCarView botCarView2 = (BotCarView) this.$activity._$_findCachedViewById(R.id.left_bot_car);
    // getWidth returns 0 before layout, and then the centre point itself becomes the left edge.
    botCarView.setX(f2 - (((float) botCarView2.getWidth()) / 2.0f));
    BotCarView botCarView3 = (BotCarView) this.$activity._$_findCachedViewById(R.id.right_bot_car);
    float f3 = ((f * ((float) 3)) + this.$endX);
    BotCarView botCarView4 = (BotCarView) this.$activity._$_findCachedViewById(R.id.right_bot_car);
    botCarView3.setX(f3 - (((float) botCarView4.getWidth()) / 2.0f));
  }
}
