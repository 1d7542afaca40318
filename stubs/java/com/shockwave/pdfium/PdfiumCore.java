// Stand-in for pdfium-android's PdfiumCore (pdfium's native library is built for Android and can't
// load on this host). It has only what android-pdf-viewer calls to open, show and close a PDF, and
// hands the work on to Apache PDFBox: the document is read from the file behind the descriptor,
// page sizes come from its pages, and a page is drawn by PDFBox's renderer into the bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return new PdfDocument(Loader.loadPDF(bytes, password), fd);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density, as pdfium gives it. */
    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth() * dpi / 72f), Math.round(box.getHeight() * dpi / 72f));
    }

    /**
     * Draws the page scaled to sizeX x sizeY with its top left corner at (startX, startY) of the
     * bitmap; what falls outside the bitmap is cut off.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, boolean renderAnnot) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        graphics.translate(startX, startY);
        PDRectangle box = doc.document.getPage(pageIndex).getCropBox();
        try {
            doc.renderer.renderPageToGraphics(pageIndex, graphics,
                    sizeX / box.getWidth(), sizeY / box.getHeight());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }
}
