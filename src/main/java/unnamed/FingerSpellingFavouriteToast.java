/*
 * Turns the Boolean result of a favourite operation into a toast on a FingerSpellingActivity. Kind
 * 0 reports adding to favourites and kind 1 reports deleting. Each picks the success or failure
 * string from the flag.
 */
package unnamed;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;
import tech.velvivan.jalrivia.full.R;

public final class FingerSpellingFavouriteToast extends b1.t.c.k implements b1.t.b.l {
    public final int kind;
    /**
     * Cast to FingerSpellingActivity on every call and used as the toast's context, so it must be
     * that activity.
     */
    public final Object activity;

    @Override
    public final Object j(Object arg) {
        switch(this.kind) {
            default:
            throw null;
            case 0:
                Boolean added = (Boolean) arg;
                FingerSpellingActivity fingerSpellingActivity = (FingerSpellingActivity) this.activity;
                {
                    b1.t.c.j.d(added, "it");
                    // Unboxing with booleanValue() needs a non-null argument; the flag decides
                    // only which string is shown, while the other toast arguments stay fixed.
                    ViewUtils.showToast(fingerSpellingActivity, added.booleanValue() ? R.string.course_add_favourite_success : R.string.course_add_favourite_failure, false, 2);
                }
                return b1.m.a;
            case 1:
                Boolean deleted = (Boolean) arg;
                FingerSpellingActivity fingerSpellingActivity2 = (FingerSpellingActivity) this.activity;
                {
                    b1.t.c.j.d(deleted, "it");
                    // Same call shape as the add case; only the pair of delete strings differs.
                    ViewUtils.showToast(fingerSpellingActivity2, deleted.booleanValue() ? R.string.course_delete_favourite_success : R.string.course_delete_favourite_failure, false, 2);
                }
                return b1.m.a;
        }
    }

    public FingerSpellingFavouriteToast(int kind, Object activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
