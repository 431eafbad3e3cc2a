/*
 * Three public static arrays of five int values each, named as groups one, two and three.
 */
package app.course.nback;

public final class ResourceIds {
    public static final int[] groupOneIds = {2131230993, 2131230987, 2131230988, 2131230990, 2131230994};
    public static final int[] groupTwoIds = {2131230941, 2131230942, 2131230943, 2131230944, 2131230945};
    public static final int[] groupThreeIds = {2131230986, 2131230989, 2131230991, 2131230992, 2131230995};
}
