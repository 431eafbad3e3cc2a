package sound.tip;

import android.content.Context;

import app.base.ViewUtils;
import app.audio.SoundPlayer;

import b1.o.e_2;
import b1.t.c.j;

import java.util.Map;
import java.util.Set;

import tech.velvivan.jalrivia.full.R;

/**
 * Speaks a tip when the score moves into a different band: low, high, or medium in between.
 */
public final class TipSoundPlayer extends SoundPlayer {

    public String currentTipKey;
    public final Map<String, SoundResource> tipSounds;

    public static final Set<String> lowTipKeys = e_2.C("LOW_TIP1", "LOW_TIP2");
    public static final Set<String> highTipKeys = 
         e_2.C("HIGH_TIP1", "HIGH_TIP2", "HIGH_TIP3");

    public TipSoundPlayer(Context context) {
        super(context, 1);
        j.e(context, "context");
        tipSounds = e_2.t(new kotlin.Pair<String, SoundResource>("LOW_TIP1",
             new SoundResource(R.raw.course_low_tip1)), new kotlin.Pair<String, SoundResource>
                  ("LOW_TIP2", new SoundResource(R.raw.course_low_tip2)), new
                       kotlin.Pair<String, SoundResource>("HIGH_TIP1", new
                            SoundResource(R.raw.course_high_tip1)), new kotlin.Pair<String, SoundResource>
                                 ("HIGH_TIP2",
                            new SoundResource(R.raw.course_high_tip2)), new kotlin.Pair<String,
                                 SoundResource>("HIGH_TIP3", new SoundResource(R.raw.course_high_tip3)));
        // Starts in the low band, so an early low score plays nothing until the band changes.
        currentTipKey = "LOW_TIP1";
    }

    public final void updateTipForScore(double score) {
        Set<String> startingTips;
        String initTip;
        // Comparisons are strict, so a score equal to either threshold counts as medium. Staying
        // in the same band returns early, so no tip repeats.
        if (score < ViewUtils.lowFocusThreshold()) {
            startingTips = lowTipKeys;
            if (startingTips.contains(currentTipKey)) {
                return;
            }
            initTip = e_2.B(startingTips, kotlin.random.Random.Default);
        } else if (score > ViewUtils.highFocusThreshold()) {
            startingTips = highTipKeys;
            if (startingTips.contains(currentTipKey)) {
                return;
            }
            initTip = e_2.B(startingTips, kotlin.random.Random.Default);
        } else if (j.a(currentTipKey, "MEDIUM_TIP")) {
            return;
        } else {
            // tipSounds has no MEDIUM_TIP entry, so playTip only records it and plays nothing.
            initTip = "MEDIUM_TIP";
        }

          playTip(initTip);
    }

    /**
     * The current key is set even when no sound exists for it, so later calls still see a band
     * change.
     */
    public final void playTip(String tipKey) {
        currentTipKey = tipKey;
        SoundResource tip = tipSounds.get(tipKey);
        if (tip != null) {
            playSound(this, tip, false, 2, null);
        }
    }
}
