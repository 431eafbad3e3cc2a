/*
 * Click handler whose behaviour is set by a mode number fixed at construction, acting on a
 * GuideDialogFragment passed as the target. Modes 0 and 2 dismiss the guide. Mode 1 steps the
 * fragment's guideIndex through guideImages and shows each new image in the background view,
 * dismissing only when tapped on the last image.
 */
package dialog.guide;

import android.view.View;
import android.widget.ImageView;

import tech.velvivan.jalrivia.full.R;

/**
 * Mode 0: skip button, 1: tap on the guide image, 2: tap on the overlay view.
 */
public final class GuideClickListener implements View.OnClickListener
{
    public final int mode;
    /**
     * Typed as Object but cast to GuideDialogFragment in every mode, so any other type throws
     * ClassCastException.
     */
    public final Object target;

    public GuideClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int clickMode = this.mode;
        if (clickMode == 0) {
            GuideDialogFragment.dismissGuide((GuideDialogFragment) this.target);
        } else if (clickMode == 1) {
            GuideDialogFragment it = (GuideDialogFragment) this.target;
            // With three images, taps at index 0 and 1 advance to 1 and 2, and a tap at index 2
            // dismisses.
            if (it.guideIndex < it.guideImages.length - 1) {
                GuideDialogFragment guideDialogFragment = (GuideDialogFragment) this.target;
                guideDialogFragment.guideIndex++;
                ImageView iv_guide_background = (ImageView) guideDialogFragment.findCachedView(R.id
                     .iv_guide_background);
                iv_guide_background.setImageResource(guideDialogFragment.guideImages
                    [guideDialogFragment.guideIndex]);
                // Returning here keeps the guide open after advancing.
                return;
            }
            GuideDialogFragment.dismissGuide((GuideDialogFragment) this.target);
        } else if (clickMode == 2) {
            GuideDialogFragment.dismissGuide((GuideDialogFragment) this.target);
        } else {
            // Any mode other than 0, 1 or 2 ends in a NullPointerException.
            throw null;
        }
    }
}
