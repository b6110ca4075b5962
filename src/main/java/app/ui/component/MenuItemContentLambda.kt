// The compiled layout code reaches internals of the Compose libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.component

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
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
 * Composable body placed inside a menu item's row. It emits an optional 20 dp leading icon box,
 * then a box whose content takes the leftover width, then either a 20 dp trailing icon box or a
 * Spacer. The scope field must be the RowScope of the enclosing row, because the weight is taken
 * from it; MenuItemLambda passes RowScopeInstance.
 */
internal class MenuItemContentLambda(
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val scope: RowScope,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the changed flags and the composer both allow it; otherwise
        // every child below is emitted or updated in order.
        if (changed and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1301253765, changed, -1,
                    "com.example.bizhub.core.ui.component.BottomSheetMenuItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:652)"
                )
            }
            // The leading icon sits in its own replace group, so its appearing or disappearing
            // between recompositions stays inside that group and does not misalign the slots of
            // the content box that follows.
            composer.startReplaceGroup(-765058612)
            if (leadingIcon != null) {
                val modifier: Modifier = Modifier.size(20.dp)
                val icon: Function2<Composer, Int, Unit> = leadingIcon
                // Box policy aligned top-start that does not pass minimum constraints down, so a
                // smaller icon sits at the top-start corner of the 20 dp slot instead of being
                // stretched.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier2 = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.Constructor
                if (!(composer.applier is Applier<*>)) {
                    invalidApplier()
                }
                // Node emission must keep this order: start a reusable node, create it on first
                // composition or reuse it afterwards, set its properties, compose children, then
                // call endNode. Leaving out endNode would unbalance the composer's node stack.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else composer.useNode()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, nodeFactory.SetMeasurePolicy)
                updater.set(localMap, nodeFactory.SetResolvedCompositionLocals)
                val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
                // The key hash reaches the node only on insertion or when the remembered hash
                // differs, so an unchanged hash costs one comparison per recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                updater.set(modifier2, nodeFactory.SetModifier)
                val boxScope = BoxScopeInstance
                // Composing the icon before endNode makes it the child of this box.
                icon.invoke(composer, 0)
                composer.endNode()
            }
            composer.endReplaceGroup()
            val rowScope: RowScope = scope
            // Weight 1 on the only weighted child gives the content box all width left after the
            // fixed children and the row's 16 dp spacing. With a leading and a trailing icon, it
            // gets the row width minus 20 + 20 dp of icons and two 16 dp gaps.
            val weightModifier = with(rowScope) { Modifier.weight(1f) }
            val itemContent: Function2<Composer, Int, Unit> = content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier2: Modifier = composer.materializeModifier(weightModifier)
            val nodeFactory = ComposeUiNode.Companion
            val constructor = nodeFactory.Constructor
            if (!(composer.applier is Applier<*>)) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else composer.useNode()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, nodeFactory.SetMeasurePolicy)
            updater.set(localMap, nodeFactory.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(modifier2, nodeFactory.SetModifier)
            val boxScope = BoxScopeInstance
            itemContent.invoke(composer, 0)
            composer.endNode()
            // The two trailing branches use different replace group keys, so switching between the
            // icon box and the Spacer replaces the group rather than reusing the other branch's
            // nodes.
            if (trailingIcon != null) {
                composer.startReplaceGroup(-765058225)
                val modifier: Modifier = Modifier.size(20.dp)
                val icon: Function2<Composer, Int, Unit> = trailingIcon
                val trailingMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val trailingKeyHash = composer.compoundKeyHash
                val trailingLocalMap = composer.currentCompositionLocalMap
                val trailingModifier = composer.materializeModifier(modifier)
                val trailingConstructor = nodeFactory.Constructor
                if (!(composer.applier is Applier<*>)) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(trailingConstructor)
                } else composer.useNode()
                val trailingUpdater = Updater<ComposeUiNode>(composer)
                trailingUpdater.set(trailingMeasurePolicy, nodeFactory.SetMeasurePolicy)
                trailingUpdater.set(trailingLocalMap, nodeFactory.SetResolvedCompositionLocals)
                val setTrailingKeyHash = nodeFactory.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != trailingKeyHash) {
                    composer.updateRememberedValue(trailingKeyHash)
                    composer.apply(trailingKeyHash, setTrailingKeyHash)
                }
                trailingUpdater.set(trailingModifier, nodeFactory.SetModifier)
                icon.invoke(composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-765058048)
                // With no trailing icon, a Spacer holds the end position. Its width comes only
                // from its end padding, so the content still stops short of the row's end, by that
                // width plus one 16 dp gap.
                composer.call { Spacer(
                    Modifier.padding(end = NoticeBannerDefaults.iconSize.dp),
                    composer,
                    6
                ) }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing is emitted here; the composer keeps the group's earlier output as it is.
            composer.skipToGroupEnd()
        }
        return
    }
}
