// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the controller of a viewer screen, its page count,
// the page at the top of the column and a scroll to a page.
package pdfviewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import documentpreview.DocumentLoaderContent
import viewer.PdfViewerState

class PdfController(val document: PdfViewerState) {
    val pageCount: Int get() = document.renderer?.pageCount() ?: 0
    val currentPage: Int get() = document.listState.firstVisibleItemIndex

    suspend fun scrollToPage(page: Int) = document.listState.animateScrollToItem(page)
}

@Composable
fun rememberPdfController(content: DocumentLoaderContent): PdfController =
    remember(content) { PdfController(PdfViewerState(content)) }
