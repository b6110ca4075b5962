// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the state of a page column, the opened document
// (null until it is open), its page renderer, the column's scroll state and the zoom.
package app.bouquet.state

import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize
import app.bouquet.render.PageRenderer
import net.engawapg.lib.zoomable.ZoomState

open class PdfState {
    val listState = LazyListState()
    val zoomState = ZoomState(maxScale = 5f)
    internal var document by mutableStateOf<PdfRenderer?>(null)
    var renderer by mutableStateOf<PageRenderer?>(null)
        internal set
    var viewport by mutableStateOf(IntSize.Zero)
        internal set

    fun pdfDocument(): PdfRenderer? = document

    /** Shows [opened] (drawn [width] pixels wide) in place of the document shown so far. */
    fun open(opened: PdfRenderer?, width: Int) {
        renderer?.close()
        document = opened
        renderer = opened?.let { PageRenderer(it, width) }
    }
}
