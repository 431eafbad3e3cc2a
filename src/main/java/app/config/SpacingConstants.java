/*
 * Holds ten dp converted to pixels once, when the class is first initialized.
 */
package app.config;

import app.base.ViewUtils;

public final class SpacingConstants {
    public static final int spacing10dp = ViewUtils.dpToPx(10.0F);
}
