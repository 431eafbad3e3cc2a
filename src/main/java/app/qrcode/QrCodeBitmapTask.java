/*
 * When run, reads the ImageView's current width and height and encodes the stored string with
 * QRCodeWriter at that size. It then turns the bit matrix into an ARGB_8888 pixel array, passes
 * the bitmap to ReportUtilsKt.roundedCorners and sets the result on the view. Any exception along
 * the way goes to g.c, and the view is given a null bitmap instead. Because the size is read at
 * run time, a view with zero width or height reaches Bitmap.createBitmap with a zero dimension,
 * which throws and ends in the null path; empty content is rejected by QRCodeWriter and ends the
 * same way.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.base.ViewUtils;
import app.focus.report.ReportUtilsKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import y0.l.a.g;

// Renders the content as a QR code sized to the view and shows it with rounded corners.
public final class QrCodeBitmapTask implements Runnable {
    public final ImageView imageView;
    public final String content;

    public QrCodeBitmapTask(ImageView imageView, String content) {
        this.imageView = imageView;
        this.content = content;
    }

    @Override
    public final void run() {
        ImageView view = this.imageView;
        String content = this.content;
        int width = view.getWidth();
        int height = this.imageView.getHeight();
        // The corner radius is 30 dp converted to pixels, so it scales with screen density.
        float cornerRadius = ViewUtils.dpToPx(30.0F);
        String characterSet = CharacterSetECI.UTF8.name();
        // Both hints are passed as enum names: UTF-8 for the text, and L, the lowest
        // error-correction level, which leaves the most room for data.
        String errorCorrection = ErrorCorrectionLevel.L.name();
        Bitmap bitmap0 = null;
        try {
            Map hints = new HashMap<>();

            if (characterSet.length() > 0) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            if (errorCorrection.length() > 0) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            // The quiet zone around the code is 2 modules wide.
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix ex = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row; with width 300, the cell at x 5, y 2 lands at index
            // 2*300+5 = 605.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    if (ex.get(x, y)) {
                        // In ARGB_8888, -16777216 is opaque black for set cells and -1 is opaque
                        // white for empty ones.
                        pixels[y * width + x] = -16777216;
                    } else {
                        pixels[y * width + x] = -1;
                    }
                }
            }

            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width, because each row of the array holds exactly one bitmap
            // row.
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmap0 = ReportUtilsKt.roundedCorners(qrBitmap, cornerRadius);
        } catch (Exception e) {
            g.c(e, "createQrCodeBitmap");
            bitmap0 = null;
        }

        // This touches the view, so run must execute on the UI thread, for example when posted to
        // the view.
        view.setImageBitmap(bitmap0);
    }
}
