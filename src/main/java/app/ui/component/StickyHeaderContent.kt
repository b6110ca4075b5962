/*
 * Fills the menu's sticky header and always draws BottomSheetDragIndicator. When header content is
 * present, it emits a row layout node by hand and composes that content, wrapped in
 * MenuLayoutTextLambda, as the node's children. The LazyItemScope argument is used neither for
 * drawing nor for change checks.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/** Sticky header slot content (drag indicator + row). */
internal class StickyHeaderContent(
    private val content: Function2<Composer, Int, Unit>?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        stickyHeaderContent(scope, composer, changed)
    }

    fun stickyHeaderContent(
        stickyHeader: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 0x10 is set, bits 0x41 are clear and the composer is skipping.
        if (changed.and(0x51).xor(0x10) != 0 || !composer.skipping) {
            composer.call { BottomSheetDragIndicator(modifier = null, composer = composer, changed = 0, defaultMask = 1) }
            if (content != null) {
                // The row is 54 dp tall, fills the width and is padded horizontally by
                // BottomSheetDimens.horizontalPadding. Its children are packed at the start and
                // centred vertically.
                val modifier =
                    Modifier
                        .height(54.dp)
                        .fillMaxWidth()
                        .padding(horizontal = BottomSheetDimens.horizontalPadding)
                val verticalAlignment = Alignment.CenterVertically
                val rowContent = content
                // Row layout node, written out inline
                val measurePolicy = composer.call { rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                // If the composer's applier is not an Applier, invalidApplier is called before any
                // node is started.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A node is created only while inserting; on later passes the existing node is
                // reused and only its properties are updated below.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                // Measure policy, locals, key hash and modifier are set before the children are
                // composed, so the node is fully configured when its content is added.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-488047760)
                val rowBody =
                    rememberComposableLambda(
                        601024453,
                        true,
                        MenuLayoutTextLambda(rowContent),
                        composer,
                        54,
                    )
                composer.endReplaceGroup()
                // Invoking the body between startReusableNode and endNode makes its output
                // children of this row node, so endNode must stay after it.
                rowBody.invoke(composer, 0)
                composer.endNode()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
