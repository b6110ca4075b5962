/*
 * Composes the page indicator text inside a layout node whose measure policy is built from
 * Alignment.Center. The node's modifier animates size changes and pads 16 dp horizontally. The
 * text is the Strings.pageIndicator resource formatted with the two State values, drawn in Medium
 * weight. Because both values are read here, a page change recomposes this lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package documentpreview

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import resources.Strings
import s0.t1_2
import s0.z3_2

class PdfPageIndicator(
    private val pageCount: State<Int>,
    private val totalPages: State<Int>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1057070056,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:253)"
                )
            }
            // animateContentSize comes before padding in the chain, so the animated size includes
            // the 16 dp horizontal padding.
            val boxModifier = j0_2.G(
                j0_2.d(Modifier.animateContentSize().padding(horizontal = 16.dp), 0.0f, 1, null),
                null,
                false,
                3,
                null
            )
            val contentAlignment = Alignment.Center
            val measurePolicy = androidx.compose.foundation.layout.h_2.h(contentAlignment, false)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, boxModifier)
            val factory = ComposeUiNode.Constructor
            // The node is emitted by hand: the applier is checked, a reusable node is started and
            // created on first insertion or reused otherwise, its measure policy, composition
            // locals, key hash and modifier are set, the text child is composed, and endNode
            // closes it; the start and end calls must stay paired.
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
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged node skips this update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)

            // Current page and total page count
            val text = s2.i_2.d(
                Strings.pageIndicator,
                arrayOf<Any>(pageCount.value, totalPages.value),
                composer,
                64
            )
            val textStyle = t1_2.a.c(composer, t1_2.b).a()
            z3_2.b(
                text, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 196608, 0, 65502
            )
            // Closes the node opened by startReusableNode; the text must be composed before this
            // call.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
