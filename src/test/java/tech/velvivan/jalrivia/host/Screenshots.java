/*
 * Renders a view tree to a PNG. It first runs the main looper's pending work, gives a root that
 * has no size yet a layout at the display's full size, and draws the tree into an ARGB bitmap. The
 * caller's consumer then paints on that same canvas, and the bitmap is compressed losslessly into
 * the file.
 */
package tech.velvivan.jalrivia.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Consumer;

/** Draws a view tree into a Bitmap (needs @GraphicsMode(NATIVE)), then what shows over it (OVER), and writes a PNG. */
public final class Screenshots {
    private Screenshots() {}

    public static void write(View root, File out, Consumer<Canvas> over) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // A root that has never been laid out has zero width or height, and a zero-sized bitmap
        // cannot be created, so the root is measured and laid out at exactly the display's pixels.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        over.accept(canvas);
        File dir = out.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
