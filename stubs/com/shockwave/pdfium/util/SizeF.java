// Stand-in for pdfium-android's SizeF (com.shockwave.pdfium.util): the renderer has native code that
// cannot load here. Written from android-pdf-viewer's callers (PdfFile, PageSizeCalculator, PDFView):
// new SizeF(float, float), getWidth, getHeight. A page size scaled to the view.
package com.shockwave.pdfium.util;

/**
 * Lacks pdfium-android's equals and toSize.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
