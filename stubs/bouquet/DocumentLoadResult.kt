// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the outcome of a document's load.
package pdfloader

import java.io.File

sealed class DocumentLoadResult {
    class Success(val file: File) : DocumentLoadResult()
    class Error(val throwable: Throwable) : DocumentLoadResult()
}
