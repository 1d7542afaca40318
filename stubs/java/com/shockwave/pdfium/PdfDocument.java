// Stand-in for pdfium-android's PdfDocument: the PDFBox document that PdfiumCore opened, its
// renderer, and the descriptor it was read from.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument document;
    final PDFRenderer renderer;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
        this.parcelFileDescriptor = parcelFileDescriptor;
    }
}
