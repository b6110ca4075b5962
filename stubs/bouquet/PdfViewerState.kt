// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the viewer's state over one document. It opens the
// document that its load request fetches, hands the request's listener the outcome, and opens it again after reload().
package viewer

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.bouquet.render.PageRenderer
import app.bouquet.state.PdfState
import document.DocumentLoader
import documentpreview.DocumentLoaderContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfloader.DocumentLoadResult

class PdfViewerState(val content: DocumentLoaderContent) : PdfState() {
    /** Counts the reloads: the page column opens the document again when it changes. */
    var reloads by mutableIntStateOf(0)
        private set

    /** The renderer of the open document's pages; null until the document is open. */
    val currentPage: PageRenderer? get() = renderer

    fun reload() {
        open(null, 0)
        reloads++
    }

    /** Fetches the document through [loader] and opens it, unless it is open already. */
    suspend fun load(loader: DocumentLoader, width: Int) {
        if (renderer != null) return
        val listener = content.listener
        listener.onStart(content)
        try {
            val file = content.fetch(loader)
            val opened = withContext(Dispatchers.IO) {
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            }
            open(opened, width)
            listener.onSuccess(content, DocumentLoadResult.Success(file))
        } catch (e: CancellationException) {
            listener.onCancel(content)
            throw e
        } catch (e: Throwable) {
            listener.onError(content, DocumentLoadResult.Error(e))
        }
    }
}
