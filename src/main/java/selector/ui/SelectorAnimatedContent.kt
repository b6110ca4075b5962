/*
 * Chooses the selector body from the options result and the items collection. The checks run in
 * order: Loading shows a centered loading indicator even if items exist. Otherwise, non-null items
 * show a scrolling list whose top padding is animated. Otherwise, an Error shows a placeholder
 * with an optional retry button. Any other case emits an empty group. Each list row gets a
 * selected flag from selectedItems, a collection position and a test tag taken from itemKey.
 * itemContent receives those together with the shifted change bits.
 */
package selector.ui

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.j_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.linecorp.renvizo.core.common.result.Result

import components.LoadingIndicators
import components.PlaceholderScope
import components.Placeholders

import app.ui.AppColors
import design.ListModifiers

import k3.h_2

import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.testTag

import androidx.compose.ui.graphics.Color

/**
 * selectedItems is tested with itemKey(item), so it must hold keys and not items. A null items
 * value rules out the list branch.
 */
internal class SelectorAnimatedContent(
    private val items: Collection<Any?>?,
    private val lazyListState: LazyListState,
    private val itemKey: (Any?) -> Any,
    private val itemContent: (Int, Any?, Boolean, Modifier, Composer, Int) -> Unit,
    private val selectedItems: Set<Any?>,
    private val onRetry: (() -> Unit)?,
) : (t.b_2, Result<*>, Composer, Int) -> Unit {

    /**
     * Reads the state's current value on every call, so the padding handed to the list follows the
     * animation.
     */
    private fun topPadding(state: State<h_2>): Float = state.value.l()

    override fun invoke(scope: t.b_2, options: Result<*>, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1211446727,
                changed,
                -1,
                "com.linecorp.renvizo.core.ui.layout.BaseSelectorScreen.<anonymous>.<anonymous> (SelectorScreen.kt:464)"
            )
        }
        // Loading is tested before items, so a reload hides an already present list behind the
        // indicator.
        if (options is Result.Loading) {
            composer.startReplaceGroup(-542091678)
            // Box node that centers the loading indicator.
            val modifier = j0_2.f(Modifier, 0.0f, 1, null)
            val measurePolicy = androidx.compose.foundation.layout.h_2.h(Alignment.Center, false)
            // The composite key hash of this position is stored on the node below, but only when
            // it differs from the remembered one.
            val compositeKeyHash = j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val node = p2.g_2.m0
            val factory = node.a()
            if (composer.applier !is Applier<*>) {
                j_2.c()
            }
            // A node is created while inserting. On recomposition the existing node is reused, and
            // its properties are then updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = c4_2.a(composer)
            // The measure policy, composition locals, key hash and modifier are set in this order
            // on the node's setters. Setting the modifier last lets it see the current locals.
            c4_2.c(updater, measurePolicy, node.e())
            c4_2.c(updater, localMap, node.g())
            val setCompositeKeyHash = node.b()
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materializedModifier, node.f())
            // The indicator is the node's only child and must be emitted before endNode closes the
            // node.
            LoadingIndicators.LoadingIndicator(null, false, composer, 0, 3)
            composer.endNode()
            composer.endReplaceGroup()
        } else if (items != null) {
            composer.startReplaceGroup(-542091415)
            val animatedTopPadding: State<h_2> =
                u.c_2.c(h_2.g(8.0f), null, "top padding", null, composer, 390, 10)
            // SelectorListCountSemantics(items) is merged onto the list modifier, so the list
            // carries its test tag and its item count.
            val listModifier = u2.o_2.d(
                ListModifiers.lazyListModifier(j0_2.f(Modifier, 0.0f, 1, null), lazyListState, 0.0f, 2, null),
                false,
                SelectorListCountSemantics(items),
                1,
                null,
            )
            // Only the top and bottom are given: top comes from the animated state and bottom from
            // 40.0f. The named zero arguments leave the sides at zero.
            val contentPadding = d0_2.e(0.0f, topPadding(animatedTopPadding), 0.0f, h_2.g(40.0f), 5, null)
            d0.b_2.a(
                listModifier, lazyListState, contentPadding, false, null, null, null, false,
                { listScope: d0.x_2 ->
                    val selectorOptions = items.toList()
                    // The index is ignored, so keys depend only on itemKey. Two items with equal
                    // keys get the same list key.
                    val key: (Int, Any?) -> Any = { _, item -> itemKey(item) }
                    // The arguments are the row count, a key per index, a lambda that yields null
                    // for every index, and the row content.
                    listScope.e(
                        selectorOptions.size,
                        { index: Int -> key(index, selectorOptions[index]) },
                        { index: Int ->
                            selectorOptions[index]
                            null
                        },
                        l1.c_2.c(
                            -1091073711,
                            true,
                            { itemScope: LazyItemScope, index: Int, itemComposer: Composer, itemChanged: Int ->
                                var dirty = if ((itemChanged and 6) == 0) {
                                    (if (itemComposer.changed(itemScope)) 4 else 2) or itemChanged
                                } else {
                                    itemChanged
                                }
                                if ((itemChanged and 0x30) == 0) {
                                    dirty = dirty or if (itemComposer.changed(index)) 32 else 16
                                }
                                // The row skips only when the bits under 0x93 equal 146 and the
                                // composer is skipping. Example: itemChanged=0 with both values
                                // unchanged gives dirty=18, and 18 masked is 18, so the row is
                                // composed.
                                if ((dirty and 0x93) == 146 && itemComposer.skipping) {
                                    itemComposer.skipToGroupEnd()
                                } else {
                                    if (isTraceInProgress()) {
                                        traceEventStart(
                                            -1091073711,
                                            dirty,
                                            -1,
                                            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
                                        )
                                    }
                                    val item = selectorOptions[index]
                                    itemComposer.startReplaceGroup(984568094)
                                    // Selection is a set lookup on the item's key, so the cost per
                                    // row depends on the set implementation.
                                    val selected = selectedItems.contains(itemKey(item))
                                    // Each row reports its index as its row with spans of 1, plus
                                    // a test tag equal to the key's string form. Tags repeat if
                                    // keys repeat.
                                    val itemModifier = u2.o_2.d(
                                        Modifier,
                                        false,
                                        { semantics: SemanticsPropertyReceiver ->
                                            semantics.collectionItemInfo = CollectionItemInfo(index, 1, 1, 1)
                                            semantics.testTag = itemKey(item).toString()
                                        },
                                        1,
                                        null,
                                    )
                                    // Forward the index and scope change bits to the item content.
                                    val contentChanged = ((dirty and 0x70) or (dirty and 0xe)) shr 3
                                    // Example: an unchanged scope and a changed index give
                                    // dirty=0x22, then 0x22 shr 3 = 4. The second mask keeps 4, so
                                    // the index appears as changed in the callee's first field.
                                    itemContent(
                                        index,
                                        item,
                                        selected,
                                        itemModifier,
                                        itemComposer,
                                        (contentChanged and 0x70) or (contentChanged and 0xe)
                                    )
                                    // This closes the replace group opened for this row. It must
                                    // run on every non-skipped path.
                                    itemComposer.endReplaceGroup()
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                }
                            }
                        ) as (LazyItemScope, Int, Composer, Int) -> Unit,
                    )
                },
                composer, 0, 248
            )
            composer.endReplaceGroup()
        } else if (options is Result.Error) {
            composer.startReplaceGroup(-542089930)
            val modifier = j0_2.f(Modifier, 0.0f, 1, null)
            // The placeholder's image and text contents come from the shared singletons. Only the
            // action slot is built here.
            val singletons = SelectorScreenSingletons
            Placeholders.Placeholder(
                modifier,
                singletons.getPlaceholderContent(), null,
                singletons.getTextContent(), null,
                l1.c_2.e(
                    889237636, true,
                    { _: PlaceholderScope, placeholderComposer: Composer, placeholderChanged: Int ->
                        if ((placeholderChanged and 0x51) == 16 && placeholderComposer.skipping) {
                            placeholderComposer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    889237636,
                                    placeholderChanged,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.layout.BaseSelectorScreen.<anonymous>.<anonymous>.<anonymous> (SelectorScreen.kt:515)"
                                )
                            }
                            val retry = onRetry
                            // With onRetry null, the placeholder gets no button.
                            if (retry != null) {
                                val buttonDefaults = s0.o_2.a
                                val contentColor = AppColors.getPaletteColor26()
                                // retry is the click action. Color.Red and the palette color are
                                // the first two colors, and the label is the shared
                                // outlined-button content.
                                s0.q_2.c(
                                    retry, null, false, null, null, null, null,
                                    buttonDefaults.a(
                                        Color.Red,
                                        contentColor,
                                        0L,
                                        0L,
                                        placeholderComposer,
                                        (s0.o_2.l shl 12) or 0x36,
                                        12
                                    ),
                                    null,
                                    SelectorScreenSingletons.getOutlinedButtonContent(),
                                    placeholderComposer,
                                    806879232,
                                    318
                                )
                            }
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54
                ) as (PlaceholderScope, Composer, Int) -> Unit,
                composer, 199734, 20
            )
            composer.endReplaceGroup()
        } else {
            // When no branch applies, an empty replace group is emitted, so nothing is shown.
            composer.startReplaceGroup(-542088614)
            composer.endReplaceGroup()
        }
        // This closes the trace opened at the start of invoke. Both calls use the same guard.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
