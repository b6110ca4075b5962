/*
 * Bottom control row for the viewer: a zoom-out button, the page indicator and a zoom-in button,
 * 16 dp apart, centered both ways and kept above the navigation bar. Each button click launches a
 * coroutine in the given scope that runs the matching zoom step on the viewer state. The indicator
 * circle holds PdfPageIndicator, which reads the two page States itself. The row node is built
 * with the same start, create-or-reuse, set, compose-children, end sequence as the indicator node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package documentpreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s0.f3_2
import app.ui.AppColors
import viewer.PdfViewerState

class PdfViewerContent(
    private val scope: CoroutineScope,
    private val viewerState: PdfViewerState,
    private val pageCount: State<Int>,
    private val totalPages: State<Int>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // 0b1011 and 0b0010 are the 0x0B and 0x02 masks: the body is skipped only when the masked
        // flags equal 0b0010 and the composer is skipping.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2094771937,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:209)"
                )
            }
            // Row holding the zoom-out button, the page indicator and the zoom-in button
            val rowModifier = Modifier.navigationBarsPadding()
            val alignment = Alignment.Companion
            val verticalAlignment = alignment.CenterVertically
            val arrangement = Arrangement.spacedBy(16.dp, alignment.CenterHorizontally)
            val measurePolicy = androidx.compose.foundation.layout.g0_2.b(arrangement, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val factory = ComposeUiNode.Constructor
            // The row node must be opened before its three children and closed by endNode after
            // the last one; a child moved outside that pair is no longer part of the row.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is only rewritten on first insertion or after it changes.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)

            // All three controls take this 40 dp size and 1 dp elevation, so changing either value
            // here changes all three.
            val controlSize = 40.dp
            val controlElevation = 1.dp

            val zoomOutModifier = j0_2.t(Modifier, controlSize)
            val zoomOutShape = CircleShape
            val zoomOutContentColor = AppColors.controlContent()
            val zoomOutBackground = AppColors.controlBackground()
            // Each click launches its own coroutine running PdfZoomOutEffect; the returned Job is
            // not kept.
            f3_2.b(
                { scope.launch { PdfZoomOutEffect(viewerState) } },
                zoomOutModifier,
                false,
                zoomOutShape,
                zoomOutBackground,
                zoomOutContentColor,
                null,
                controlElevation,
                null,
                DocumentPreviewSingletons.zoomOutButtonContent,
                composer,
                817889328,
                324
            )

            // The indicator takes the same 40 dp through j0_2.i rather than j0_2.t, and it has no
            // click handler.
            val indicatorModifier = j0_2.i(Modifier, controlSize)
            val indicatorShape = CircleShape
            val indicatorContentColor = AppColors.controlContent()
            // The content key 1057070056 matches the trace key in PdfPageIndicator; the two States
            // are passed through without being read here, so a page change need not recompose this
            // row.
            f3_2.a(
                indicatorModifier,
                indicatorShape,
                AppColors.controlBackground(),
                indicatorContentColor,
                null,
                controlElevation,
                l1.c_2.e(1057070056, true, PdfPageIndicator(pageCount, totalPages), composer, 54),
                composer,
                1769478,
                16
            )

            val zoomInModifier = j0_2.t(Modifier, controlSize)
            val zoomInShape = CircleShape
            val zoomInContentColor = AppColors.controlContent()
            val zoomInBackground = AppColors.controlBackground()
            // Mirrors the zoom-out button except that it runs PdfZoomInEffect, whose step
            // multiplies by 1.1 instead of 0.9.
            f3_2.b(
                { scope.launch { PdfZoomInEffect(viewerState) } },
                zoomInModifier,
                false,
                zoomInShape,
                zoomInBackground,
                zoomInContentColor,
                null,
                controlElevation,
                null,
                DocumentPreviewSingletons.zoomInButtonContent,
                composer,
                817889328,
                324
            )
            // Closes the row node after all three children.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
