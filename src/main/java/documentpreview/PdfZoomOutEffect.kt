/*
 * Zoom-out step: passes 0.9 times the value of q() to m(); it does not undo a zoom-in step, since
 * 1.0 × 1.1 × 0.9 gives 0.99.
 */
package documentpreview

import androidx.compose.ui.geometry.Offset
import viewer.PdfViewerState

suspend fun PdfZoomOutEffect(
    viewerState: PdfViewerState
) {
    val zoomState = viewerState.zoomState
    val currentZoomLevel = zoomState.q()
    zoomState.m(
        currentZoomLevel * 0.9f,
        Offset(
            zoomState.o(),
            zoomState.p()
        )
    )
}
