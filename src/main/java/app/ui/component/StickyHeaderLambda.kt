// The compiled layout code reaches internals of the Compose libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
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
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Item body of the menu's sticky header. It shows an optional drag indicator, then, only when
 * headerContent is given, a 54 dp full-width row holding that content in a heading text style.
 * With the flag off and no header content, it emits no nodes.
 */
internal class StickyHeaderLambda(
    private val showDragIndicator: Boolean,
    private val headerContent: Function2<Composer, Int, Unit>?,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(`$this$stickyHeader`: LazyItemScope, composer: Composer, changed: Int) {
        // When the changed flags and the composer allow skipping, the earlier header is kept
        // unchanged.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1318566242, changed, -1,
                    "com.example.bizhub.core.ui.component.BottomSheetMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:535)"
                )
            }
            // The drag indicator has its own replace group, so turning showDragIndicator on or off
            // does not disturb the slots of the header row below.
            composer.startReplaceGroup(-545021862)
            if (showDragIndicator) {
                composer.call { BottomSheetDragIndicator(null, composer, 0, 1) }
            }
            composer.endReplaceGroup()
            // Without headerContent no row is emitted, so the header's height then comes only from
            // the drag indicator, if it is shown.
            if (headerContent != null) {
                // The row is a fixed 54 dp tall whatever its content, with iconSize dp of padding
                // on both sides and children centered vertically.
                val modifier: Modifier =
                    Modifier.height(54.dp).fillMaxWidth().padding(horizontal = NoticeBannerDefaults.iconSize.dp)
                val alignment: Alignment.Vertical = Alignment.CenterVertically
                val content: Function2<Composer, Int, Unit> = headerContent
                val measurePolicy = composer.call { rowMeasurePolicy(Arrangement.Start, alignment, composer, 48) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier2 = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.Constructor
                if (!(composer.applier is Applier<*>)) {
                    invalidApplier()
                }
                // Row node emission follows the usual order: start, create or reuse, set the
                // measure policy, locals, key hash and modifier, then compose children before
                // endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else composer.useNode()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, nodeFactory.SetMeasurePolicy)
                updater.set(localMap, nodeFactory.SetResolvedCompositionLocals)
                val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
                // Only push the key hash to the node when it is new or has changed.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                updater.set(modifier2, nodeFactory.SetModifier)
                val rowScope = RowScopeInstance
                // The text wrapper is remembered in its own replace group under a fixed key, which
                // keeps one instance across recompositions while it holds the current content.
                composer.startReplaceGroup(2105075698)
                val rowContent = rememberComposableLambda(
                    719034080, true,
                    StickyHeaderTextLambda(content), composer, 54
                )
                composer.endReplaceGroup()
                // Invoked right away inside the row node, so the styled content becomes the row's
                // child.
                rowContent.invoke(composer, 0)
                composer.endNode()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return
    }
}
