/*
 * Click handler for the finger-spelling screen's favourite checkbox: it adds the current word,
 * identified by its resourceId, to the activity's favourite model or deletes it, depending on
 * whether the box is now checked.
 */
package zenrinex.finger.speech;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.learning.model.WordModel;

import b1.t.c.j;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;
import tech.velvivan.jalrivia.full.R;

public final class FavouriteClickListener implements View.OnClickListener {

    public final FingerSpellingActivity activity;
    public final WordModel data;

    public FavouriteClickListener(FingerSpellingActivity activity, int position, WordModel data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        CheckBox checkBox = (AppCompatCheckBox) activity.findCachedView(R.id.cb_finger_favourite);
        j.d(checkBox, "cb_finger_favourite");
        // The box has already toggled when onClick runs, so checked means it was just ticked; the
        // same 15 goes to both calls so add and delete use matching arguments.
        if (checkBox.isChecked()) {
            activity.getFavouriteModel().addFavouriteItem(15, data.resourceId);
        } else {
            activity.getFavouriteModel().deleteFavouriteItem(15, data.resourceId);
        }
    }
}
