// Stand-in for pdfium-android's PdfDocument (com.shockwave.pdfium): the renderer has native code that
// cannot load here. Written from android-pdf-viewer's callers: PdfFile holds it and passes it back to
// PdfiumCore, returns Meta and lists of Bookmark and Link, and LinkTapEvent / DefaultLinkHandler read
// a Link's getBounds, getDestPageIdx and getUri. Holds the page sizes read from the document bytes.
package com.shockwave.pdfium;

import android.graphics.RectF;

import com.shockwave.pdfium.util.Size;

import java.util.List;

public class PdfDocument {
    final List<Size> pageSizes;

    PdfDocument(List<Size> pageSizes) {
        this.pageSizes = pageSizes;
    }

    /**
     * Empty here; pdfium-android's Meta and Bookmark carry a title and more.
     */
    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
