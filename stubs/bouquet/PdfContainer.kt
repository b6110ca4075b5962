// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the effect that tells the state its viewport and
// the zoomable container around the page column (the column itself is the first commit's BouquetKt.kt).
package app.bouquet.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.bouquet.config.PdfConfig
import app.bouquet.state.PdfState
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.zoomable

@Composable
internal fun PdfStateEffect(state: PdfState, config: PdfConfig, viewport: IntSize) {
    SideEffect { state.viewport = viewport }
}

internal fun Modifier.pdfContainer(state: PdfState, constraints: Constraints): Modifier =
    fillMaxSize().zoomable(state.zoomState, scrollGesturePropagation = ScrollGesturePropagation.NotZoomed)
