/*
 * Seven race stages, each holding a level number, drawable ids, a layout resource, a screen-scaled
 * speed, and a fast and a slow duration. Fast durations fall by 15000 per stage, from 150000 at
 * ONE to 60000 at SEVEN, and the slow duration is always twice the fast one. calculateDuration
 * interpolates between the two durations and divides the shared race duration by the result.
 */
package app.course.newrace.car;

import java.util.List;

import app.base.ViewUtils;
import tech.velvivan.jalrivia.full.R;

public enum RaceStage {
  ONE(1,
      b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_1_1,
          R.drawable.course_ic_new_race_car_1_2,
          R.drawable.course_ic_new_race_car_1_3,
          R.drawable.course_ic_new_race_car_1_4,
          R.drawable.course_ic_new_race_car_1_5,
          R.drawable.course_ic_new_race_car_1_6,
          R.drawable.course_ic_new_race_car_1_7,
          R.drawable.course_ic_new_race_car_1_8,
          R.drawable.course_ic_new_race_car_1_9,
          R.drawable.course_ic_new_race_car_1_10}),
      0, ViewUtils.scaleFloat(8000.0f), 150000, 300000),
  TWO(2, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_2_1,
      R.drawable.course_ic_new_race_car_2_2, R.drawable.course_ic_new_race_car_2_3, R.drawable.course_ic_new_race_car_2_4, R.drawable.course_ic_new_race_car_2_5, R.drawable.course_ic_new_race_car_2_6, R.drawable.course_ic_new_race_car_2_7, R.drawable.course_ic_new_race_car_2_8, R.drawable.course_ic_new_race_car_2_9, R.drawable.course_ic_new_race_car_2_10, R.drawable.course_ic_new_race_car_2_11, R.drawable.course_ic_new_race_car_2_12, R.drawable.course_ic_new_race_car_2_13}),
      R.layout.course_new_race_car_layout_2, ViewUtils.scaleFloat(10159.0f), 135000, 270000),
  THREE(3, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_3_1, R.drawable.course_ic_new_race_car_3_2, R.drawable.course_ic_new_race_car_3_3, R.drawable.course_ic_new_race_car_3_4, R.drawable.course_ic_new_race_car_3_5, R.drawable.course_ic_new_race_car_3_6, R.drawable.course_ic_new_race_car_3_7, R.drawable.course_ic_new_race_car_3_8, R.drawable.course_ic_new_race_car_3_9, R.drawable.course_ic_new_race_car_3_10, R.drawable.course_ic_new_race_car_3_11}), R.layout.course_new_race_car_layout_3, ViewUtils.scaleFloat(8322.0f), 120000, 240000),
  FOUR(4, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_4_1, R.drawable.course_ic_new_race_car_4_2, R.drawable.course_ic_new_race_car_4_3, R.drawable.course_ic_new_race_car_4_4, R.drawable.course_ic_new_race_car_4_5, R.drawable.course_ic_new_race_car_4_6, R.drawable.course_ic_new_race_car_4_7, R.drawable.course_ic_new_race_car_4_8, R.drawable.course_ic_new_race_car_4_9, R.drawable.course_ic_new_race_car_4_10}), R.layout.course_new_race_car_layout_4, ViewUtils.scaleFloat(8000.0f), 105000, 210000),
  FIVE(5, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_5_1, R.drawable.course_ic_new_race_car_5_2, R.drawable.course_ic_new_race_car_5_3, R.drawable.course_ic_new_race_car_5_4, R.drawable.course_ic_new_race_car_5_5, R.drawable.course_ic_new_race_car_5_6, R.drawable.course_ic_new_race_car_5_7, R.drawable.course_ic_new_race_car_5_8, R.drawable.course_ic_new_race_car_5_9, R.drawable.course_ic_new_race_car_5_10}), R.layout.course_new_race_car_layout_5, ViewUtils.scaleFloat(8002.0f), 90000, 180000),
  SIX(6, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_6_1, R.drawable.course_ic_new_race_car_6_2, R.drawable.course_ic_new_race_car_6_3, R.drawable.course_ic_new_race_car_6_4, R.drawable.course_ic_new_race_car_6_5, R.drawable.course_ic_new_race_car_6_6, R.drawable.course_ic_new_race_car_6_7, R.drawable.course_ic_new_race_car_6_8, R.drawable.course_ic_new_race_car_6_9, R.drawable.course_ic_new_race_car_6_10}), R.layout.course_new_race_car_layout_6, ViewUtils.scaleFloat(8000.0f), 75000, 150000),
  SEVEN(7, b1.o.e_2.r(new Integer[]{R.drawable.course_ic_new_race_car_7_1, R.drawable.course_ic_new_race_car_7_2, R.drawable.course_ic_new_race_car_7_3, R.drawable.course_ic_new_race_car_7_4, R.drawable.course_ic_new_race_car_7_5, R.drawable.course_ic_new_race_car_7_6, R.drawable.course_ic_new_race_car_7_7, R.drawable.course_ic_new_race_car_7_8, R.drawable.course_ic_new_race_car_7_9, R.drawable.course_ic_new_race_car_7_10}), R.layout.course_new_race_car_layout_7, ViewUtils.scaleFloat(8000.0f), 60000, 120000);

  /**
   * At an input of 70 or more the fast duration applies; at 35 or less the slow one does.
   */
  public final long fastDuration;
  /**
   * The list lengths differ per stage: TWO has thirteen ids, THREE eleven, and the others ten.
   */
  public final List<Integer> imageIds;
  public final int layoutRes;
  public final int level;
  public final long slowDuration;
  /**
   * Scaled once via ViewUtils when the enum is initialised. The unscaled value is 8000 for most
   * stages, 10159 for TWO, 8322 for THREE and 8002 for FIVE.
   */
  public final float speed;

  private RaceStage(int i, List list, int i2, float f, long j, long j2) {
    this.level = i;
    this.imageIds = list;
    this.layoutRes = i2;
    this.speed = f;
    this.fastDuration = j;
    this.slowDuration = j2;
  }

  /**
   * Returns raceDurationMs divided by one sixteenth of a duration that runs from slowDuration at f
   * 0 to fastDuration at f 1. A higher input therefore gives a larger result.
   */
  public final float calculateDuration(double d) {
    float f;
    // maps a value between 35 and 70 onto 0..1
    if (d >= 70) {
      f = 1.0f;
    } else if (d <= 35) {
      f = 0.0f;
    } else {
      float f2 = 35;
      // For example, d 52.5 gives (52.5-35)/35 = 0.5. A NaN input fails both comparisons, lands
      // here, and makes the result NaN.
      f = ((float) d - f2) / f2;
    }
    // For ONE at f 0.5, the duration is 0.5*150000 + 150000 = 225000, and divided by 16 that gives
    // 14062.5. At f 1 the divisor is 150000/16 = 9375.
    return ((float) RaceConstants.raceDurationMs)
        / (((1 - f) * ((float) (this.slowDuration - this.fastDuration)) + this.fastDuration) / 16);
  }
}
