package tech.velvivan.jalrivia.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start's SurfaceView (Robolectric's holder has no canvas): its holder locks a canvas on a bitmap of the view's
 * size, and each canvas it posts becomes the surface's picture. As a device composes it, the picture shows over the
 * window when the view is ordered on top, else behind it, through the hole the view punches in the window once its
 * surface is made. AppHost makes and takes back the surfaces.
 */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
    private static final Paint COPY = new Paint();
    private static final Paint BEHIND = new Paint();

    static {
        COPY.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        BEHIND.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    }

    private final Surface surface = new Surface();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return surface;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return surface;
    }

    /** The surface is made or taken back: the view punches its hole in the window (SurfaceView.draw) while it is made. */
    void made(boolean made) {
        ReflectionHelpers.setField(realView, "mDrawFinished", made);
        synchronized (surface) {
            if (!made) surface.posted = null;
        }
    }

    /** Draws the last posted picture where the view shows in its window, over or behind the window's pixels. */
    void drawPosted(Canvas window) {
        int[] at = new int[2];
        realView.getLocationInWindow(at);
        synchronized (surface) {
            if (surface.posted != null) {
                window.drawBitmap(surface.posted, at[0], at[1], ((SurfaceView) realView).isZOrderedOnTop() ? null : BEHIND);
            }
        }
    }

    /** The holder: the canvas of a bitmap of the view's size (null while the view has no size, as before a surface). */
    private final class Surface extends FakeSurfaceHolder {
        private Bitmap drawn;
        private Bitmap posted;

        @Override
        public synchronized Canvas lockCanvas() {
            int w = realView.getWidth(), h = realView.getHeight();
            if (w <= 0 || h <= 0) return null;
            if (drawn == null || posted == null || drawn.getWidth() != w || drawn.getHeight() != h) {
                drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                posted = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(drawn);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            if (drawn != null && posted != null) new Canvas(posted).drawBitmap(drawn, 0, 0, COPY);
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, realView.getWidth(), realView.getHeight());
        }
    }
}
