// Stand-in for pdfium-android's renderer PdfiumCore (com.shockwave.pdfium), which has native code
// that cannot load here. Written from android-pdf-viewer's callers (PdfFile, source/*): it reads the
// document bytes, counts the pages and takes each page's /MediaBox, but draws no PDF content: a page
// renders as a white fill. Documents carry no links, table of contents or metadata. The file
// descriptor is closed once its bytes are read.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s?/Page(?!s)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    public PdfiumCore(Context context) {
    }

    /**
     * The password is ignored here; pdfium-android hands it to pdfium to open encrypted files.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(readPages(data));
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(readPages(in.readAllBytes()));
        }
    }

    private static List<Size> readPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File is not a PDF");
        }
        List<Size> sizes = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // The page object runs from its "obj" keyword to the next "endobj".
            int start = Math.max(0, text.lastIndexOf(" obj", page.start()));
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(start, end < 0 ? text.length() : end));
            if (box.find()) {
                float width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                float height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
                sizes.add(new Size(Math.round(width), Math.round(height)));
            } else {
                sizes.add(new Size(612, 792));
            }
        }
        return sizes;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    /**
     * Returns the page index, not a native page handle as in pdfium-android.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // The viewer's bitmap is one tile of the page, so the requested page area covers all of it.
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rect in page points (origin bottom left) to the device area of the page. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        // rotate is ignored here; pdfium's mapping also turns the rect by it.
        Size page = doc.pageSizes.get(pageIndex);
        float scaleX = (float) sizeX / page.getWidth();
        float scaleY = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
    }
}
