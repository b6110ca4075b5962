/*
 * Zoom-in step: passes 1.1 times the value of q() to m(), along with an Offset built from o() and
 * p(); e.g. 2.0 becomes 2.2.
 */
package documentpreview

import androidx.compose.ui.geometry.Offset
import viewer.PdfViewerState

suspend fun PdfZoomInEffect(
    viewerState: PdfViewerState
) {
    val zoomState = viewerState.zoomState
    val currentZoomLevel = zoomState.q()
    zoomState.m(
        currentZoomLevel * 1.1f,
        Offset(
            zoomState.o(),
            zoomState.p()
        )
    )
}
