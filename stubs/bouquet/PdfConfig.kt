// Stand-in for the Bouquet PDF viewer library (app.bouquet and the packages pdfcompose, pdfstate, pdfviewer, pdfloader,
// viewer, pages), which the registry does not serve: only the members that the app calls, drawing the pages with
// Android's PdfRenderer. This file: the renderer's configuration (where it keeps the fetched documents).
package app.bouquet.config

import android.content.Context
import java.io.File

class PdfConfig private constructor(val cacheDir: File) {
    class Builder(private val context: Context) {
        fun build(): PdfConfig = PdfConfig(File(context.cacheDir, "pdf").apply { mkdirs() })
    }
}
