/*
 * Builds the three WaveDrawable layers of a NorvoTorDrawable lazily, choosing the layer by
 * variant: 0 for the primary wave in the drawable's current colour, 1 for the secondary and 2 for
 * the tertiary, both in the translucent wave colour. The dp values are converted to pixels when a
 * wave is first requested.
 */
package tech.velvivan.base.widget.norvotor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.ViewUtils;

import tech.velvivan.base.widget.WaveDrawable;

public final class NorvoTorDrawableWaveFactory extends Lambda implements Function0 {
   public final int variant;
   /**
    * The field is typed Object but is cast to NorvoTorDrawable on every call.
    */
   public final Object drawable;

   @Override
   public final Object invoke() {
      int i = variant;
      switch(i) {
      case 0:
         // The primary wave copies currentColor as it is on first access; later colour changes
         // reach it through setEvaluatedColor.
         return new WaveDrawable(((NorvoTorDrawable) this.drawable).currentColor, ViewUtils.dpToPx(6.0F), ViewUtils.dpToPx(1.0F), 0);
      case 1:
         return new WaveDrawable(((NorvoTorDrawable) this.drawable).waveColor, ViewUtils.dpToPx(12.0F), ViewUtils.dpToPx(2.0F), ViewUtils.dpToPx(36.0F));
      case 2:
         return new WaveDrawable(((NorvoTorDrawable) this.drawable).waveColor, ViewUtils.dpToPx(12.0F), ViewUtils.dpToPx(0.5F), ViewUtils.dpToPx(18.0F));
      default:
         // Any variant other than 0, 1 or 2 ends in a NullPointerException.
         throw null;
      }
   }

   public NorvoTorDrawableWaveFactory(int variant, Object drawable) {
      super(0);
      this.variant = variant;
      this.drawable = drawable;
   }
}
