/*
 * Runs a vertically scrolling race scene on a surface supplied by FocusGameSurfaceView. initGame
 * must run first and after layout: it decodes the background scaled to the view and the
 * finish-line image, points the background source window at the bottom of the picture and places
 * the finish line. onSurfaceReady draws one still frame, and each drawFrame(step) moves the window
 * up and the finish line down by step pixels. Once getTimeRemaining has set finishReached, a
 * second finish-line copy slides in from above until finalLineStopY, and then control passes to
 * the parent's getTimeRemaining. setLevel picks the background before initGame, and setSpeed
 * converts an input into the value returned by getSpeed.
 */
package tech.velvivan.jalrivia.course.game.race;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;

import app.base.ViewUtils;
import app.course.mapping.CourseMapperKt;
import app.game.index.GameLevel;
import app.course.training.FocusGameSurfaceView;

import y0.o.a.i;

public final class RaceGameSurfaceView extends FocusGameSurfaceView {

    /**
     * Top of the second finish-line copy; it starts 56 dp above the view and grows by step each
     * frame once finishReached is set.
     */
    public float finalLineOffsetY = -ViewUtils.dpToPx(56f);
    /**
     * Marks both where the sliding copy stops and how far above the view's bottom the first copy's
     * lower edge starts in initGame.
     */
    public final float finalLineStopY = ViewUtils.dpToPx(214f);
    public final float finalLineX = ViewUtils.dpToPx(248f);
    public final Rect viewRect = new Rect();
    /**
     * Window into the background bitmap in the bitmap's own pixels; drawBitmap scales it onto
     * viewRect.
     */
    public final Rect backgroundSrcRect = new Rect();
    public Bitmap backgroundBitmap;
    public Bitmap finalLineBitmap;
    public float finalLineY;
    public boolean finishReached;
    public float speed;
    public int backgroundResId = tech.velvivan.jalrivia.full.R.drawable.course_img_race_bg_beginner;

    public RaceGameSurfaceView(Context context, AttributeSet set) {
        super(context, set, 0);
        j.e(context, "context");
    }

    /**
     * While the field is still null this getter never returns: j.k is called and throw null
     * follows, which raises a NullPointerException.
     */
    private Bitmap getBackgroundBitmap(RaceGameSurfaceView view) {
        Bitmap bitmap = view.backgroundBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        j.k("background");
        throw null;
    }

    private Bitmap getFinalLineBitmap(RaceGameSurfaceView view) {
        Bitmap bitmap = view.finalLineBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        j.k("finalLineBitmap");
        throw null;
    }

    @Override
    public void drawFrame(int step) {
        SurfaceHolder holder = getHolder();
        if (holder != null) {
            final class DrawFrameCallback extends k implements l {
                DrawFrameCallback() {
                    super(1);
                }

                @Override
                public Object j(Object o) {
                    Canvas canvas = (Canvas) o;
                    j.e(canvas, "$receiver");
                    canvas.drawBitmap(getBackgroundBitmap(RaceGameSurfaceView.this), RaceGameSurfaceView.this.backgroundSrcRect, RaceGameSurfaceView.this.viewRect,
                        null);
                    RaceGameSurfaceView view = RaceGameSurfaceView.this;
                    Rect rect = view.backgroundSrcRect;
                    // The window is drawn before it moves, so this frame's shift shows on the next
                    // one; lowering top and bottom reveals higher parts of the picture, so the
                    // scenery appears to move down.
                    int top = rect.top - step;
                    rect.top = top;
                    rect.bottom -= step;
                    // Wrap the scrolling window back to the bottom of the background.
                    if (top <= 0) {
                        rect.top = (getBackgroundBitmap(view).getHeight() - canvas.getHeight()) + top;
                        RaceGameSurfaceView.this.backgroundSrcRect.bottom =
                            canvas.getHeight() + RaceGameSurfaceView.this.backgroundSrcRect.top;
                    }
                    // The first finish line moves down at the same step as the scenery and is
                    // advanced before it is drawn; once its top passes the canvas bottom, it is
                    // neither moved nor drawn.
                    if (RaceGameSurfaceView.this.finalLineY < ((float) canvas.getHeight())) {
                        RaceGameSurfaceView view2 = RaceGameSurfaceView.this;
                        view2.finalLineY += (float) step;
                        canvas.drawBitmap(getFinalLineBitmap(view2), RaceGameSurfaceView.this.finalLineX, RaceGameSurfaceView.this.finalLineY, null);
                    }
                    RaceGameSurfaceView view3 = RaceGameSurfaceView.this;
                    // After the offset reaches finalLineStopY, the copy stays there and every
                    // later frame calls the parent's getTimeRemaining again, because nothing here
                    // clears finishReached.
                    if (view3.finishReached) {
                        canvas.drawBitmap(getFinalLineBitmap(view3), RaceGameSurfaceView.this.finalLineX, RaceGameSurfaceView.this.finalLineOffsetY,
                            null);
                        RaceGameSurfaceView view4 = RaceGameSurfaceView.this;
                        float f = view4.finalLineOffsetY;
                        if (f < view4.finalLineStopY) {
                            view4.finalLineOffsetY = f + ((float) step);
                        } else {
                            RaceGameSurfaceView.super.getTimeRemaining();
                        }
                    }
                    return b1.m.a;
                }
            }
            CourseMapperKt.drawOnSurface(holder, new DrawFrameCallback());
        }
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    /**
     * Only raises the flag; drawFrame completes the finish sequence once the sliding line has
     * arrived.
     */
    @Override
    public void getTimeRemaining() {
        this.finishReached = true;
    }

    @Override
    public void initGame() {
        Bitmap decodeResource;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // ARGB_4444 uses two bytes per pixel instead of the four of ARGB_8888, trading colour
        // depth for memory.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        int screenWidth = getWidth();
        int screenHeight = getHeight();
        j.e(getContext(), "context");
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        // This first pass decodes bounds only, so it reads the image size without allocating
        // pixels.
        BitmapFactory.decodeResource(getContext().getResources(), this.backgroundResId, options1);
        int outWidth = options1.outWidth;
        int outHeight = options1.outHeight;
        int inSampleSize = 1;
        // Each doubling requires both halved, sampled dimensions to still exceed the view, so
        // sampling never shrinks the image below the view: a 4000×6000 picture for a 1000×2000
        // view ends at 2, giving 2000×3000.
        if (outWidth > screenWidth || outHeight > screenHeight) {
            int halfWidth = outWidth / 2;
            int halfHeight = outHeight / 2;
            while (halfWidth / inSampleSize > screenWidth && halfHeight / inSampleSize > screenHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        decodeResource = BitmapFactory.decodeResource(getResources(), this.backgroundResId, options);
        j.d(decodeResource, "BitmapFactory.Options().\u2026 raceBgRes, it)\n        }");
        this.backgroundBitmap = decodeResource;
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), tech.velvivan.jalrivia.full.R.drawable.course_img_race_final_line);
        j.d(decodeResource2, "BitmapFactory.decodeReso\u2026urse_img_race_final_line)");
        this.finalLineBitmap = decodeResource2;
        this.viewRect.set(0, 0, getWidth(), getHeight());
        // The initial window is the bottom view-height slice of the background at full width,
        // which drawFrame then walks upwards.
        Rect rect = this.backgroundSrcRect;
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            int height = bitmap.getHeight() - getHeight();
            Bitmap bitmap2 = this.backgroundBitmap;
            if (bitmap2 != null) {
                int width = bitmap2.getWidth();
                Bitmap bitmap3 = this.backgroundBitmap;
                if (bitmap3 != null) {
                    rect.set(0, height, width, bitmap3.getHeight());
                    float height2 = (float) getHeight();
                    Bitmap bitmap4 = this.finalLineBitmap;
                    if (bitmap4 != null) {
                        // Places the first line's top so its bottom edge sits finalLineStopY above
                        // the view's bottom.
                        this.finalLineY = height2 - (this.finalLineStopY + ((float) bitmap4.getHeight()));
                    } else {
                        j.k("finalLineBitmap");
                        throw null;
                    }
                } else {
                    j.k("background");
                    throw null;
                }
            } else {
                j.k("background");
                throw null;
            }
        } else {
            j.k("background");
            throw null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both bitmaps are released when the view leaves the window; if initGame never ran, the
        // null checks end in throw null.
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            Bitmap bitmap2 = this.finalLineBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            } else {
                j.k("finalLineBitmap");
                throw null;
            }
        } else {
            j.k("background");
            throw null;
        }
    }

    @Override
    public void onSurfaceReady() {
        SurfaceHolder holder = getHolder();
        if (holder != null) {
            final class SurfaceReadyCallback extends k implements l {
                SurfaceReadyCallback() {
                    super(1);
                }

                @Override
                public Object j(Object o) {
                    Canvas canvas = (Canvas) o;
                    j.e(canvas, "$receiver");
                    canvas.drawBitmap(getBackgroundBitmap(RaceGameSurfaceView.this), RaceGameSurfaceView.this.backgroundSrcRect, RaceGameSurfaceView.this.viewRect,
                        null);
                    // Uses the same layering as drawFrame, but neither the window nor the finish
                    // line is moved.
                    if (RaceGameSurfaceView.this.finalLineY < ((float) canvas.getHeight())) {
                        canvas.drawBitmap(getFinalLineBitmap(RaceGameSurfaceView.this), RaceGameSurfaceView.this.finalLineX, RaceGameSurfaceView.this.finalLineY,
                            null);
                    }
                    return b1.m.a;
                }
            }
            CourseMapperKt.drawOnSurface(holder, new SurfaceReadyCallback());
        }
    }

    public final void setLevel(GameLevel gameLevel) {
        j.e(gameLevel, "level");
        // Ordinal 0 selects the beginner background and every other level the other one; initGame
        // is the only reader of the id, so this must be called before it.
        this.backgroundResId = gameLevel.ordinal() != 0 ? tech.velvivan.jalrivia.full.R.drawable.course_img_race_bg : tech.velvivan.jalrivia.full.R.drawable.course_img_race_bg_beginner;
    }

    @Override
    public void setSpeed(float speed) {
        // Inputs below 0.35 give a fixed 4; otherwise the value is 4 plus i.K0 applied to 25 ×
        // speed.
        float f = speed < 0.35f ? 4.0f : ((((float) i.K0(25 * speed)) + 4.0f));
        this.speed = f;
    }
}
