// Stand-in for pdfium-android's Size (com.shockwave.pdfium.util): the renderer has native code that
// cannot load here. Written from android-pdf-viewer's callers (PdfFile, PageSizeCalculator):
// new Size(int, int), getWidth, getHeight. A page size in PDF points.
package com.shockwave.pdfium.util;

/**
 * Lacks pdfium-android's equals and hashCode.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
