// Stand-in for pdfium-android's PdfDocument: the PDFBox document that PdfiumCore opened, and the
// descriptor it was read from.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }
}
