/*
 * Six color choices for a color game. Each constant ties together a display-name string resource,
 * a spelling string resource and a color resource, held in public final int fields that callers
 * read directly. values() and ordinal() follow declaration order, from RED to BLACK.
 */
package app.color.feedback;

import tech.velvivan.jalrivia.full.R;

public enum ColorGameItem {
    RED(R.string.course_red, R.string.course_red_spelling, R.color.course_colorGameRed),
    GREEN(R.string.course_green, R.string.course_green_spelling, R.color.course_colorGameGreen),
    BROWN(R.string.course_brown, R.string.course_brown_spelling, R.color.course_colorGameBrown),
    BLUE(R.string.course_blue, R.string.course_blue_spelling, R.color.course_colorGameBlue),
    PURPLE(R.string.course_purple, R.string.course_purple_spelling, R.color.course_colorGamePurple),
    BLACK(R.string.course_black, R.string.course_black_spelling, R.color.course_colorGameBlack);



    ColorGameItem(int stringResId, int spellingResId, int colorResId) {
        this.stringResId = stringResId;
        this.spellingResId = spellingResId;
        this.colorResId = colorResId;
    }

    public final int spellingResId;

    public final int stringResId;

    public final int colorResId;


}
