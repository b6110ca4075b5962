/*
 * Content of the fixed-amount radio option, laid out as a column. It emits a layout node with a
 * column measure policy, puts the Fixed discount-type label in it, and below that an
 * AnimatedVisibility that shows DiscountAmountField only while state.discountType is Fixed. The
 * node setup writes the measure policy, composition locals, composite key hash and modifier
 * between startReusableNode and endNode, so every child emitted in between becomes a child of this
 * column. The constructor values go unchanged to DiscountAmountField, which turns edits back into
 * state changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package coupon.editor2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.coupon.ui.discountTypeLabel
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState
import s0.z3_2
import bringintoview.BringIntoViewManager

class FixedAmountRadioContent(
    private val state: GalvoLixState,
    private val bringIntoViewManager: BringIntoViewManager,
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val source: String,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when the changed flags and composer.skipping both allow it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1239983422,
                    changed,
                    -1,
                    "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:577)"
                )
            }
            // Column holding the radio label and the amount field shown below it
            val modifier = Modifier
            // Top arrangement and start alignment stack the children from the top start edge with
            // no spacing between them.
            val measurePolicy = composer.call { columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0) }
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emitting a layout node needs the composer's applier to be an Applier; any other
            // applier ends in invalidApplier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On the first composition a new node is created from ComposeUiNode.Constructor; later
            // compositions reuse the node already in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged hash is not applied again on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is the empty Modifier, which was materialized earlier against the
            // current composition locals.
            updater.set(materialized, ComposeUiNode.SetModifier)
            val columnScope = ColumnScopeInstance
            val fixedType = Coupon.Discount.Type.Fixed
            val labelText = discountTypeLabel(fixedType, composer, 6)
            z3_2.b(
                labelText,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            // Visibility compares state.discountType with Fixed, so choosing another type animates
            // the amount field out. The field's lambda key -1771546484 matches its own trace key.
            AnimatedVisibility(
                columnScope,
                state.discountType == fixedType,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    -1771546484,
                    true,
                    DiscountAmountField(bringIntoViewManager, state, context, analyticsTracker, source),
                    composer,
                    54
                ),
                composer,
                1572870,
                30
            )
            // Closes the node opened by startReusableNode. It must come after both children so
            // that the label and the field stay inside this column.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
