/*
 * Stand-in for the platform's PDF renderer (Robolectric has none, and the real one is native): it reads the
 * document's page objects and their MediaBox sizes from the file, and renders each page as a blank white page of
 * that size. Test and start only (robolectric.properties); see README, stubs/.
 */
package tech.velvivan.jalrivia.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    /** Each page's width and height in points. */
    private final List<int[]> pageSizes = new ArrayList<>();
    private boolean open;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        String text;
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        }
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF file");
        int[] defaultSize = sizeIn(text, 0, text.length(), new int[] {612, 792});
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int objectStart = Math.max(text.lastIndexOf(" obj", page.start()), 0);
            int objectEnd = text.indexOf("endobj", page.end());
            pageSizes.add(sizeIn(text, objectStart, objectEnd < 0 ? text.length() : objectEnd, defaultSize));
        }
        open = true;
    }

    private static int[] sizeIn(String text, int from, int to, int[] fallback) {
        Matcher box = MEDIA_BOX.matcher(text).region(from, to);
        if (!box.find()) return fallback;
        return new int[] {
            Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
            Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))
        };
    }

    /**
     * The page count is still returned after close in this stub, while the platform throws
     * IllegalStateException once the renderer is closed.
     */
    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    /**
     * There is no check for a page still open here; the platform throws IllegalStateException if
     * the previous page was not closed.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (!open) throw new IllegalStateException("Already closed");
        if (index < 0 || index >= pageSizes.size()) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /**
     * Closing twice is silently allowed here, unlike the platform, which throws
     * IllegalStateException on an already closed renderer or while a page is open.
     */
    @Implementation
    protected void close() {
        open = false;
        try {
            input.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Implementation
    protected void finalize() {
    }

    /** A page of the stand-in renderer: its size from the document, rendered blank white. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer document = Shadow.extract(renderer);
            this.index = index;
            this.width = document.pageSizes.get(index)[0];
            this.height = document.pageSizes.get(index)[1];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        /**
         * Fills the whole bitmap white and ignores clip, transform and mode, while the platform
         * draws the page's content.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
