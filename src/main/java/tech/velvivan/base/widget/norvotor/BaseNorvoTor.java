/*
 * Draws a round attention indicator in one of four looks: a Bluetooth icon while disconnected, an
 * exclamation icon while connected without contact, or the coloured wave ball with the attention
 * number, adding a small low-power icon when power is low. State arrives through the
 * onConnectedChanged, onContactedChanged, onLowPowerChanged and onAttentionChanged callbacks, and
 * onDraw picks the look from the connected, contacted and lowPower flags. onSizeChanged computes
 * the centre, radius and drawable bounds that onDraw relies on. When draggable, a drag touch
 * listener is attached and the stored X and Y preference values are observed and restored on size
 * change.
 */
package tech.velvivan.base.widget.norvotor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.base.AttrIds;
import app.base.ViewUtils;
import app.storage.prefs.PrefsHelper;
import app.image.view.DragTouchListener;
import app.norvotor.BaseFocusView;
import app.norvotor.NorvoTorAlphaAnimator;
import app.norvotor.NorvoTorDrawableFactory;
import app.norvotor.NorvoTorPositionSaver;
import app.norvotor.NorvoTorStoreProvider;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import unnamed.NorvoTorIconProvider;
import unnamed.NorvoTorPositionObserver;
import unnamed.ShadowPaintLambda;

import y0.o.a.i;

public final class BaseNorvoTor extends BaseFocusView implements KoinComponent {

   public final Lazy norvoTorDrawable$delegate;
   public final Lazy textPaint$delegate;
   public final Lazy abnormalPaint$delegate;
   /**
    * Centre and radius of the padded content area, recomputed on every size change and used by
    * onDraw and the outline.
    */
   public float centerX;
   public float centerY;
   public final PaintFlagsDrawFilter drawFilter;
   public final Lazy bluetoothDrawable$delegate;
   public final Lazy exclamationDrawable$delegate;
   public final Lazy lowPowerDrawable$delegate;
   public float radius;

   /**
    * Opacity factor for the icons, starting at 1 and scaled by 255 in drawIcon.
    */
   public float alphaValue;
   public final Lazy animator$delegate;
   public final DragTouchListener touchListener;
   /**
    * False until the styled attribute turns it on; setDraggable acts only when this value changes.
    */
   public boolean draggable;
   public final Observer<Float> xObserver;
   public final Observer<Float> yObserver;
   public final Lazy sharedPreferences$delegate;

   private final PrefsHelper getSharedPreferences() {
    return (PrefsHelper)sharedPreferences$delegate.getValue();


  }



   private final NorvoTorDrawable getNorvoTorDrawable() {
     return (NorvoTorDrawable)norvoTorDrawable$delegate.getValue();
}



   private final String getAttentionStr() {
     // Zero or negative attention is shown as "-", so 0 and -5 both display a dash while 42
     // displays "42".
     return getAttention() <= 0?"-": String.valueOf(getAttention());

}



   private final Paint getTextPaint() {
     return (Paint)textPaint$delegate.getValue();

  }



   private final Paint getAbnormalPaint() {
     return (Paint)abnormalPaint$delegate.getValue();

}



   private final ObjectAnimator getAnimator() {
     return (ObjectAnimator)animator$delegate.getValue();

  }



   private final Drawable getBluetoothDrawable() {
     return (Drawable)bluetoothDrawable$delegate.getValue();
   }



   private final Drawable getExclamationDrawable() {
    return (Drawable)exclamationDrawable$delegate.getValue();
  }



  private final Drawable getLowPowerDrawable() {
     return (Drawable)lowPowerDrawable$delegate.getValue();
}

   public final void startAnimator() {
     if(!this.getAnimator().isStarted()) {
       this.getAnimator().start();
     }

  }

   public final void drawAttentionText(Canvas canvas) {
     String attentionStr = this.getAttentionStr();
     Paint.FontMetrics fontMetrics = this.getTextPaint().getFontMetrics();
     // getHeight() * 4 / 9 is integer arithmetic, so a 200 px view gives 88; subtracting half of
     // top plus bottom centres the glyphs vertically on that line rather than on the baseline.
     float baseline = this.getHeight() * 4 / 9 - (fontMetrics.top + fontMetrics.bottom) / 2;
     canvas.drawText(attentionStr, this.getWidth() / 2.0F, baseline, this.getTextPaint());
   }

   // Large icons are centred; small icons sit near the bottom of the ball.
   public final void drawIcon(Drawable icon, Canvas canvas, boolean special) {
     if(special) {
       int iconWidth = ViewUtils.dpToPx(64.0F);
       int iconHeight = ViewUtils.dpToPx(64.0F);
       // Both branches centre the icon horizontally; only the vertical placement differs.
       int left = i.K0((this.getWidth() - iconWidth) / 2.0F);
       int top = i.K0((this.getHeight() - iconHeight) / 2.0F);
       icon.setBounds(left, top, iconWidth + left, iconHeight + top);
     } else {
       int iconWidth = ViewUtils.dpToPx(30.0F);
       int iconHeight = ViewUtils.dpToPx(30.0F);
       int left = i.K0((this.getWidth() - iconWidth) / 2.0F);
       // The small icon's top is 92% of the spare height, so in a 200 px view with a 90 px icon
       // the top lands about 101 px down, near the bottom of the ball.
       int top = i.J0((this.getHeight() - iconHeight) * 0.92D);
       icon.setBounds(left, top, iconWidth + left, iconHeight + top);
     }

     // The drawable's alpha follows alphaValue, so a value of 0.5 scales to 127.5 before it
     // becomes an int.
     icon.setAlpha(i.K0(this.alphaValue * 255));
     icon.draw(canvas);
   }

   @Override
   public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
     super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
     // Restore the saved position once one has been stored.
     if(this.draggable) {
       // A coordinate equal to Float.MIN_VALUE counts as not stored; if either one differs, both
       // are applied.
       if(this.getSharedPreferences().readNorvoTorX() != Float.MIN_VALUE || this.getSharedPreferences().readNorvoTorY() != Float.MIN_VALUE) {
         this.setX(this.getSharedPreferences().readNorvoTorX());
         this.setY(this.getSharedPreferences().readNorvoTorY());
       }
     }
     this.centerX = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2.0F + this.getPaddingLeft();
     this.centerY = (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2.0F + this.getPaddingTop();
     // The radius is half the shorter content side, so with a 200x160 view and 10 px padding on
     // each side the content is 180x140, the centre is (100, 80) and the radius is 70.
     this.radius = Math.min(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight(), this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2.0F;

     // For that example the square is (30, 10, 170, 150), which becomes both the ball drawable's
     // bounds and the outline.
     final Rect clipRect = new Rect((int)(this.centerX - this.radius), (int)(this.centerY - this.radius), (int)(this.centerX + this.radius), (int)(this.centerY + this.radius));
     this.getNorvoTorDrawable().setBounds(clipRect);
     this.setOutlineProvider(new ViewOutlineProvider() {
       @Override
       public void getOutline(View view, Outline outline) {
         if(outline != null) {
           // The radius field is read when the outline is requested, and a corner radius of half
           // the square's side makes the outline a circle.
           outline.setRoundRect(clipRect, BaseNorvoTor.this.radius);
         }

      }
     });
     // Clipping to the outline limits drawing to the circle, so wave content outside the round
     // bounds is not shown.
     this.setClipToOutline(true);
   }

   private final void setDraggable(boolean enabled) {
     if(this.draggable != enabled) {
       this.draggable = enabled;
       if(enabled) {
           Context context = this.getContext();
         this.setOnTouchListener(this.touchListener);
         // Position observers are bound only when the context is a LifecycleOwner; with any other
         // context the listener is still set but no stored position is followed.
         LifecycleOwner owner = (LifecycleOwner)(context instanceof LifecycleOwner?context:null);
         if(owner != null) {
           this.getSharedPreferences().norvoTorX.observe(owner, this.xObserver);
           this.getSharedPreferences().norvoTorY.observe(owner, this.yObserver);
         }
       } else {
          Context context = this.getContext();
         this.setOnTouchListener(null);
         // Removal is guarded the same way, so observers added through a lifecycle context are
         // removed only while the context is still that owner.
         LifecycleOwner owner = (LifecycleOwner)(context instanceof LifecycleOwner?context:null);
         if(owner != null) {
           this.getSharedPreferences().norvoTorX.removeObserver(this.xObserver);
           this.getSharedPreferences().norvoTorY.removeObserver(this.yObserver);
         }
       }
     }

  }

  @Override
  public void onConnectedChanged(boolean connected) {
  // Losing the connection starts the alpha animator, which startAnimator leaves alone if it is
  // already running; a restored connection only requests a redraw.
  if (!connected) {
      this.startAnimator();
      return;
   }

   this.invalidate();
}

@Override
public void onContactedChanged(boolean contacted) {
   if (!contacted) {
      this.startAnimator();
      return;
   }

   this.invalidate();
}

@Override
public void onLowPowerChanged(boolean lowPower) {
   // No state is kept here; onDraw reads the lowPower flag on the next draw.
   this.invalidate();
}

@Override
public void onAttentionChanged(int attention) {
   NorvoTorDrawable drawable = this.getNorvoTorDrawable();
   // Pick the ball colour for the attention level.
   int color;
   // A zero or negative value uses the none colour, and values up to each threshold use the low or
   // middle colour, so an attention equal to the low threshold still counts as low.
   if (attention <= 0) {
      color = drawable.levelColors[0];
   } else if (attention <= ViewUtils.lowAttentionThreshold()) {
      color = drawable.levelColors[1];
   } else if (attention <= ViewUtils.middleAttentionThreshold()) {
      color = drawable.levelColors[2];
   } else {
      color = drawable.levelColors[3];
   }
   int currentColor = drawable.currentColor;
   if (currentColor != color) {
      // "evaluatedColor" resolves by reflection to NorvoTorDrawable.setEvaluatedColor.
      // currentColor jumps to the target at once, so the same level arriving again starts no
      // second animation.
      ObjectAnimator animator = ObjectAnimator.ofArgb(drawable, "evaluatedColor", new int[]{currentColor, color});
      animator.setDuration(1000L);
      animator.start();
      drawable.currentColor = color;
   }
   // Attention is taken as a percentage, so 65 becomes 0.65 wave progress; all three waves get the
   // same target.
   float progress = attention / 100.0F;
   drawable.getPrimaryWave().animateProgress(progress);
   drawable.getTertiaryWave().animateProgress(progress);
   drawable.getSecondaryWave().animateProgress(progress);
   this.invalidate();
}

   // Both dimensions are measured from the width spec.
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     int measuredWidth = this.measureDimension(widthMeasureSpec, true);
     int measuredHeight = this.measureDimension(widthMeasureSpec, false);
     this.setMeasuredDimension(measuredWidth, measuredHeight);
}

   public final int measureDimension(int spec, boolean width) {
      int mode = MeasureSpec.getMode(spec);
      int size = MeasureSpec.getSize(spec);
      int padding = width?this.getPaddingLeft() + this.getPaddingRight():this.getPaddingTop() + this.getPaddingBottom();
      int minSize = width?this.getSuggestedMinimumWidth():this.getSuggestedMinimumHeight();

      // The constants are MeasureSpec AT_MOST and EXACTLY. AT_MOST takes the smaller of the limit
      // and min+padding, EXACTLY keeps the given size, and UNSPECIFIED falls back to the suggested
      // minimum.
      if(mode != -2147483648) {
         if(mode != 1073741824) {
            size = minSize;
         }
      } else {
         size = Math.min(size, minSize + padding);
      }

     return size;
   }

   @Override
   public void onDraw(Canvas canvas) {
      if(canvas != null) {
        // The flag value 3 turns on anti-aliasing and bitmap filtering for everything drawn in
        // this pass.
        canvas.setDrawFilter(this.drawFilter);
         if(canvas.getWidth() > 0 && canvas.getHeight() > 0) {
            // The checks run in priority order: no connection wins over no contact, and both
            // replace the ball with the abnormal circle and a large centred icon.
            if(!this.connected) {
              canvas.drawCircle(this.centerX, this.centerY, this.radius, this.getAbnormalPaint());
              this.drawIcon(this.getBluetoothDrawable(), canvas, true);
           } else if(!this.contacted && this.connected) {
              canvas.drawCircle(this.centerX, this.centerY, this.radius, this.getAbnormalPaint());
              this.drawIcon(this.getExclamationDrawable(), canvas, true);
           } else if(!this.lowPower) {
              // In the normal look the ball drawable paints first so the attention text is drawn
              // over it; the low-power branch puts the small icon between them.
              this.getNorvoTorDrawable().draw(canvas);
              this.drawAttentionText(canvas);
            } else if(this.lowPower) {
              this.getNorvoTorDrawable().draw(canvas);
              this.drawIcon(this.getLowPowerDrawable(), canvas, false);
              this.drawAttentionText(canvas);
           }
        }

        // Another draw is requested on every pass, so the view redraws continuously, even when the
        // canvas has no size.
        this.postInvalidate();
     }

  }

   @Override
   public void onDetachedFromWindow() {
     super.onDetachedFromWindow();
     // Cancelling here stops the alpha animator once the view leaves the window; startAnimator can
     // start it again later.
     this.getAnimator().cancel();
   }



   public BaseNorvoTor(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.sharedPreferences$delegate = i.m0(LazyThreadSafetyMode.NONE, new NorvoTorStoreProvider(this, null, null));
    // Each lazy delegate below builds its object on first use, so drawables, paints and the
    // animator cost nothing until drawn or started.
    this.drawFilter = new PaintFlagsDrawFilter(0, 3);
    this.norvoTorDrawable$delegate = i.n0(new NorvoTorDrawableFactory(context));
    this.textPaint$delegate = i.n0(new ShadowPaintLambda(1, context));
    this.abnormalPaint$delegate = i.n0(new ShadowPaintLambda(0, context));
    this.alphaValue = 1.0F;
    this.bluetoothDrawable$delegate = i.n0(new NorvoTorIconProvider(0, this));
    this.exclamationDrawable$delegate = i.n0(new NorvoTorIconProvider(1, this));
    this.lowPowerDrawable$delegate = i.n0(new NorvoTorIconProvider(2, this));
    this.animator$delegate = i.n0(new NorvoTorAlphaAnimator(this));
    this.touchListener = new DragTouchListener(new NorvoTorPositionSaver(this));
    this.xObserver = new NorvoTorPositionObserver<>(0, this);
    this.yObserver = new NorvoTorPositionObserver<>(1, this);


    // Index 0 of the norvoTor attribute set holds the draggable flag, with the current false value
    // as default; the TypedArray must be recycled after reading.
    TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.norvoTor);
    this.setDraggable(a.getBoolean(0, this.draggable));
    a.recycle();
  // The alpha animator starts as soon as the view is built, before any state callback arrives.
  this.startAnimator();
   }

   @Keep
   public final void setAlphaValue(float alpha) {
     if(this.alphaValue != alpha) {
       this.alphaValue = alpha;
       this.invalidate();
     }

  }
   /**
    * Static access to the preference store for helpers outside this class.
    */
   public static final PrefsHelper sharedPreferencesOf(BaseNorvoTor ball) {
     return ball.getSharedPreferences();
   }



   @Override
   public Koin getKoin() {
     return i.Q();
   }
}
