/*
 * Surface view that draws a scrolling background and a meteor crossing it. initGame must run
 * first: it decodes the background, downsampled toward the view size, and the meteor. It then aims
 * the source rectangle at the bottom view-high slice of the background and parks the meteor just
 * above the top-right corner. onSurfaceReady draws that slice once. Each drawFrame(offset) draws
 * it, moves the slice up by offset pixels with a wrap at the top, and, while meteorActive is set,
 * draws the meteor and steps it down and left. setState maps a SpeedLevel to the speed field, and
 * onDetachedFromWindow recycles both bitmaps.
 */
package tech.velvivan.jalrivia.course.game.rocket.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import app.course.mapping.CourseMapperKt;
import app.course.training.FocusGameSurfaceView;
import e.a.b.a.rocket.level.speed.SpeedLevel;
import app.rocket.widget.MeteorDrawContinuation;

import y0.o.a.i;

public final class RocketGameSurfaceView extends FocusGameSurfaceView {
    /**
     * Left edge of the background source rectangle, set in initGame.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Pixels the meteor moves per drawn frame, leftward and downward alike.
     */
    public int meteorStep = 20;
    /**
     * drawFrame draws the meteor only while this is true and clears it once the meteor leaves the
     * left edge.
     */
    public boolean meteorActive;
    /**
     * The destination covers the whole view; the source is the view-high window of the background
     * that drawFrame scrolls.
     */
    public final Rect backgroundDstRect = new Rect();
    public final Rect backgroundSrcRect = new Rect();
    public Bitmap backgroundBitmap;
    public Bitmap meteorBitmap;
    public PointF meteorPosition;
    public Paint meteorPaint;
    public float speed;

    @Override
    public float getSpeed() {
        return this.speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void onSurfaceReady() {
        SurfaceHolder surfaceHolder = this.getHolder();
        if(surfaceHolder != null) {
            final class BackgroundDrawer extends Lambda implements Function1 {
                BackgroundDrawer() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    Canvas canvas = (Canvas)o;
                    Intrinsics.e(canvas, "$receiver");
                    Bitmap bitmap = RocketGameSurfaceView.getBackgroundBitmap(RocketGameSurfaceView.this);
                    RocketGameSurfaceView view = RocketGameSurfaceView.this;
                    // Draws the current slice without moving it, so the first image matches the
                    // point where drawFrame continues.
                    canvas.drawBitmap(bitmap, view.backgroundSrcRect, view.backgroundDstRect, null);
                    return Unit.INSTANCE;
                }
            }
            CourseMapperKt.invokeDrawAction(surfaceHolder, new BackgroundDrawer());
        }

    }

    @Override
    public void drawFrame(int offset) {
        SurfaceHolder surfaceHolder = this.getHolder();
        Intrinsics.d(surfaceHolder, "holder");
        final class FrameDrawer extends Lambda implements Function1 {
            FrameDrawer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Canvas canvas = (Canvas)o;
                Intrinsics.e(canvas, "$receiver");
                Bitmap bitmap = RocketGameSurfaceView.getBackgroundBitmap(RocketGameSurfaceView.this);
                RocketGameSurfaceView view = RocketGameSurfaceView.this;
                canvas.drawBitmap(bitmap, view.backgroundSrcRect, view.backgroundDstRect, null);
                Rect srcRect = view.backgroundSrcRect;
                // The slice drawn this frame is moved for the next one. With a 3000-pixel
                // background on a 1000-pixel canvas the window starts at 2000..3000, and offset 20
                // moves it to 1980..2980.
                int top = srcRect.top - offset;
                srcRect.top = top;
                srcRect.bottom -= offset;
                // Once the visible window scrolls past the top, wrap it back to the bottom of the background
                if(top <= 0) {
                    // The overshoot carries into the wrap: a previous top of 10 with offset 20
                    // gives top -10, so the new top is 3000 - 1000 - 10 = 1990 and the bottom is
                    // 2990. A top of exactly 0 also wraps, to 2000.
                    int newTop = srcRect.top = RocketGameSurfaceView.getBackgroundBitmap(view).getHeight() - canvas.getHeight() + top;
                    srcRect.bottom = canvas.getHeight() + newTop;
                }

                if(view.meteorActive) {
                    Bitmap meteor = view.meteorBitmap;
                    if(meteor == null) {
                        Intrinsics.k("meteor");
                        throw null;
                    }

                    // The meteor is drawn at its current point, then moved meteorStep pixels left
                    // and down for the next frame.
                    canvas.drawBitmap(meteor, RocketGameSurfaceView.getMeteorPosition(view).x, RocketGameSurfaceView.getMeteorPosition(view).y, RocketGameSurfaceView.getMeteorPaint(view));
                    PointF position = RocketGameSurfaceView.getMeteorPosition(view);
                    position.x -= (float)view.meteorStep;
                    PointF nextPosition = RocketGameSurfaceView.getMeteorPosition(view);
                    nextPosition.y += (float)view.meteorStep;
                    // Alpha follows the horizontal position and fades as the meteor moves left: x
                    // 500 on a 1000-wide canvas gives 127.
                    RocketGameSurfaceView.getMeteorPaint(view).setAlpha((int)(RocketGameSurfaceView.getMeteorPosition(view).x / (float) canvas.getWidth() * 255));
                    // The meteor left the screen: reset it for the next flight
                    if(RocketGameSurfaceView.getMeteorPosition(view).x < 0.0F) {
                        // Back to the initGame start point, fully opaque, and idle until
                        // meteorActive is set again.
                        RocketGameSurfaceView.getMeteorPosition(view).x = (float) canvas.getWidth();
                        Bitmap resetMeteor = view.meteorBitmap;
                        if(resetMeteor == null) {
                            Intrinsics.k("meteor");
                            throw null;
                        }

                        RocketGameSurfaceView.getMeteorPosition(view).y = -((float)resetMeteor.getHeight());
                        RocketGameSurfaceView.getMeteorPaint(view).setAlpha(255);
                        view.meteorActive = false;
                    }
                }

                return Unit.INSTANCE;
            }
        }
        CourseMapperKt.invokeDrawAction(surfaceHolder, new FrameDrawer());
    }

    public final void setState(SpeedLevel state) {
        Intrinsics.e(state, "state");
        // Relies on SpeedLevel's declaration order: ordinals 0 and 1 map to 1.0, 2 to 4.0 and 3 to
        // 8.0, and any other ordinal keeps the current speed.
        int ordinal = state.ordinal();
        switch(ordinal) {
            case 0:
            case 1:
                this.setSpeed(1.0F);
                return;
            case 2:
                this.setSpeed(4.0F);
                return;
            case 3:
                this.setSpeed(8.0F);
                return;
            default:
                return;
        }
    }

    @Override
    public void initGame() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Context context = this.getContext();
        Intrinsics.d(context, "context");
        int width = this.getWidth();
        int height = this.getHeight();
        Intrinsics.e(context, "context");
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options2.inJustDecodeBounds = true;
        int res = tech.velvivan.jalrivia.full.R.drawable.course_img_rocket_bg;
        BitmapFactory.decodeResource(context.getResources(), res, options2);
        int watermarkSampleSize = 1;
        if(options2.outWidth <= width && options2.outHeight <= height) {
            watermarkSampleSize = 1;
        }
        else {
            int halfHeight = options2.outHeight / 2;
            int halfWidth = options2.outWidth / 2;

            // Double the sample size while the halved image still exceeds the view in both directions
            while(true) {
                // Worked case: a 4320x7680 image in a 1080x1920 view has halves 2160 and 3840. At
                // size 1 both halves exceed the view, and at size 2 the height half reaches 1920,
                // so the sample size is 2. Whenever the result exceeds 1, the decoded image stays
                // larger than the view in both dimensions.
                if(halfHeight / watermarkSampleSize <= height || halfWidth / watermarkSampleSize <= width) {
                    break;
                }

                watermarkSampleSize *= 2;
            }
        }

        options.inSampleSize = watermarkSampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), tech.velvivan.jalrivia.full.R.drawable.course_img_rocket_bg, options);
        Intrinsics.d(bitmap, "BitmapFactory.Options().…kgroundRes, it)\n        }");
        this.backgroundBitmap = bitmap;
        Bitmap meteor = BitmapFactory.decodeResource(this.getResources(), tech.velvivan.jalrivia.full.R.drawable.course_img_meteor);
        Intrinsics.d(meteor, "BitmapFactory.decodeReso…awable.course_img_meteor)");
        this.meteorBitmap = meteor;
        this.backgroundDstRect.set(0, 0, this.getWidth(), this.getHeight());
        Rect srcRect = this.backgroundSrcRect;
        Bitmap background = backgroundBitmap;
        if(background == null) {
            Intrinsics.k("background");
            throw null;
        }

        // The source spans the full bitmap width and the bottom view-high rows, so scrolling
        // starts at the bottom of the background.
        srcRect.set(DEFAULT_ZERO, background.getHeight() - this.getHeight(), background.getWidth(), background.getHeight());
        Paint paint = new Paint(1);
        this.meteorPaint = paint;


        // The meteor starts one bitmap height above the top edge, at the right edge of the view,
        // the same point drawFrame resets it to.
        float startX = (float)this.getWidth();
        Bitmap currentMeteor = meteorBitmap;
        if(currentMeteor == null) {
            Intrinsics.k("meteor");
            throw null;
        }

        float startY = -((float)currentMeteor.getHeight());
        PointF position = new PointF();
        position.x = startX;
        position.y = startY;
        this.meteorPosition = position;

    }

    @Override
    public void onGameStarted() {
        super.onGameStarted();
        i.l0(this, null, null, new MeteorDrawContinuation(this, null), 3, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both bitmaps are recycled here, so initGame has to run again before this view draws
        // anything more.
        Bitmap bitmap = this.backgroundBitmap;
        if(bitmap == null) {
            Intrinsics.k("background");
            throw null;
        }

        bitmap.recycle();
        Bitmap bitmap2 = this.meteorBitmap;
        if(bitmap2 == null) {
            Intrinsics.k("meteor");
            throw null;
        }

        bitmap2.recycle();
    }

    /**
     * Used by the draw functions; each of these three accessors ends in a throw while its field is
     * unset, so initGame must run before any drawing.
     */
    public static final Bitmap getBackgroundBitmap(RocketGameSurfaceView view) {
        Bitmap bitmap = view.backgroundBitmap;
        if(bitmap == null) {
            Intrinsics.k("background");
            throw null;
        }
        return bitmap;
    }

    public static final PointF getMeteorPosition(RocketGameSurfaceView view) {
        PointF pointF = view.meteorPosition;
        if(pointF == null) {
            Intrinsics.k("initialMeteorPosition");
            throw null;
        }
        return pointF;
    }

    public static final Paint getMeteorPaint(RocketGameSurfaceView view) {
        Paint paint = view.meteorPaint;
        if(paint == null) {
            Intrinsics.k("meteorPaint");
            throw null;
        }
        return paint;
    }

    public RocketGameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.e(context, "context");
        this.speed = 4.0F;
    }
}
