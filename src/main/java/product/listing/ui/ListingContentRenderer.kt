package product.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.x3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.l1_2
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.GenericErrorPlaceholderScope
import app.res.ext.NoSearchResultPlaceholder
import app.promotion2.ListHeader
import app.promotion2.ListHeaderContentScope
import app.product.di.TextIds
import app.product.di.ThemeIds
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState

/**
 * Draws the listing for each (ListingViewState, hasSearchQuery) pair: loading, empty, populated
 * list or refresh error. Any other state draws nothing.
 */
class ListingContentRenderer(
    private val dataSource: o5.b_2<*>,
    private val lazyListState: d0.a0_2,
    private val loadingState: x3_2<Boolean>,
    private val itemCount: Int,
    private val headerCount: Int,
    private val productCount: Int,
    private val sortingOption: BaseSortingOption,
    private val changedBits: Int,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
    private val selectionMode: Int,
    private val selectedIds: CappedSnapshotMap<*, *>,
    private val itemCallbacks: LazyProductListActions,
    private val selectable: Boolean
) : (t.b_2, Pair<ListingViewState, Boolean>, Composer, Int) -> Unit {

    override fun invoke(
        transitionScope: t.b_2,
        pair: Pair<ListingViewState, Boolean>,
        composer: Composer,
        changed: Int
    ) {
        renderContent(transitionScope, pair, composer, changed)
    }

    private fun renderContent(
        transitionScope: t.b_2,
        pair: Pair<ListingViewState, Boolean>,
        composer: Composer,
        changed: Int
    ) {
        // Every path that starts this trace must end it. The early return in the List branch ends
        // it there, because it skips the shared end at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                -2036123152,
                changed,
                -1,
                "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous> (LazyProductList.kt:190)"
            )
        }

        val state = pair.first
        // True selects the no-search-result placeholder over the retryable empty placeholder when
        // the state is Empty.
        val hasSearchQuery = pair.second

        when (state) {
            ListingViewState.Loading -> {
                composer.startReplaceGroup(-195025876)
                // Paired with composer.endMovableGroup() at the end of this branch.
                composer.startMovableGroup(-195017774, "loading")
                // Uses the same 16dp padding and 8dp spacing as the populated list below, but
                // without lazyListState, so this view keeps no scroll position.
                d0.b_2.a(
                    androidx.compose.foundation.layout.j0_2.f(
                        Modifier,
                        0.0f,
                        1,
                        null
                    ),
                    null,
                    androidx.compose.foundation.layout.d0_2.a(
                        k3.h_2.g(16.0f)
                    ),
                    false,
                    androidx.compose.foundation.layout.d_2.a.o(k3.h_2.g(8.0f)),
                    null,
                    null,
                    false,
                    Component,
                    composer,
                    113271174,
                    106
                )
                composer.endMovableGroup()
                composer.endReplaceGroup()
            }

            ListingViewState.Empty -> {
                // Each W in this branch is matched by a Q before it ends: one for the inner
                // if/else and two after it. Adding a path that leaves early has to close all
                // three.
                composer.startReplaceGroup(-195016879)
                composer.startReplaceGroup(767904870)
                // Only the no-query placeholder offers onRetry. The search-result placeholder has
                // no retry action.
                if (!hasSearchQuery) {
                    composer.startReplaceGroup(767904904)
                    composer.call { ProductEmptyListPlaceholder(
                        modifier = androidx.compose.foundation.m_2.f(
                            androidx.compose.foundation.layout.j0_2.f(
                                Modifier,
                                0.0f,
                                1,
                                null
                            ),
                            androidx.compose.foundation.m_2.c(0, composer, 0, 1),
                            false,
                            null,
                            false,
                            14,
                            null
                        ),
                        retryAction = onRetry,
                        composer = composer,
                        n = selectionMode shl 3 and 112,
                        obj = 0
                    ) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(767905196)
                    composer.call { NoSearchResultPlaceholder(
                        modifier = androidx.compose.foundation.m_2.f(
                            androidx.compose.foundation.layout.j0_2.f(
                                Modifier,
                                0.0f,
                                1,
                                null
                            ),
                            androidx.compose.foundation.m_2.c(0, composer, 0, 1),
                            false,
                            null,
                            false,
                            14,
                            null
                        ),
                        composer = composer,
                        n = 0,
                        obj = 0
                    ) }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }

            ListingViewState.List -> {
                composer.startReplaceGroup(-195016791)
                // The empty-source path below closes both of these before returning. The populated
                // path closes one right away and the other after the list.
                composer.startReplaceGroup(-195016791)

                // A List state can still have zero items. A single full-size element is drawn
                // instead of the list, and the function returns early.
                if (dataSource.g() == 0) {
                    androidx.compose.foundation.layout.h_2.a(
                        androidx.compose.foundation.layout.j0_2.f(
                            Modifier,
                            0.0f,
                            1,
                            null
                        ),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // The trace end has to happen here because the return skips the one at the
                    // bottom of the function.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return
                    }
                    return
                }

                composer.endReplaceGroup()
                // Unlike the loading view, this list is bound to lazyListState, so its scroll
                // position survives recomposition.
                d0.b_2.a(
                    androidx.compose.foundation.layout.j0_2.f(
                        Modifier,
                        0.0f,
                        1,
                        null
                    ),
                    lazyListState,
                    androidx.compose.foundation.layout.d0_2.d(
                        k3.h_2.g(16.0f),
                        k3.h_2.g(16.0f),
                        k3.h_2.g(16.0f),
                        // Bottom padding animates between 16dp and 80dp
                        (u.c_2.c(
                            k3.h_2.g(if (isFirstFlagSet(loadingState)) 80.0f else 16.0f),
                            null,
                            "Bottom padding",
                            null,
                            composer,
                            384,
                            10
                        ).value as k3.h_2).l()
                    ),
                    false,
                    androidx.compose.foundation.layout.d_2.a.o(k3.h_2.g(8.0f)),
                    null,
                    null,
                    true,
                    ListingContent(),
                    composer,
                    12607494,
                    104
                )
                composer.endReplaceGroup()
            }

            // Retry here calls dataSource.k() directly, not onRetry, which only the empty
            // placeholder uses.
            ListingViewState.RefreshError -> {
                composer.startReplaceGroup(-195012900)
                composer.call { GenericErrorPlaceholder(
                    modifier = androidx.compose.foundation.m_2.f(
                        androidx.compose.foundation.layout.j0_2.f(
                            c0.w0_2.b(
                                Modifier
                            ),
                            0.0f,
                            1,
                            null
                        ),
                        androidx.compose.foundation.m_2.c(0, composer, 0, 1),
                        false,
                        null,
                        false,
                        14,
                        null
                    ),
                    verticalArrangement = androidx.compose.foundation.layout.d_2.a.b(),
                    isOverlay = false,
                    content = l1.c_2.e(
                        1995763901,
                        true,
                        { errorPlaceholderScope: GenericErrorPlaceholderScope, errorComposer: Composer, errorChanged: Int ->
                            var errorDirty = errorChanged
                            // When the low field under mask 14 is zero, it is filled with 4 or 2
                            // depending on errorComposer.changed(scope).
                            if ((errorChanged and 14) == 0) {
                                errorDirty = errorDirty or if (errorComposer.changed(errorPlaceholderScope))
                                    4
                                else
                                    2
                            }

                            // The body runs unless the bits under mask 91 equal exactly 18 and
                            // errorComposer.skipping is true. Otherwise errorComposer.skipToGroupEnd() runs instead.
                            if ((errorDirty and 91) != 18 || !errorComposer.skipping) {
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        1995763901,
                                        errorDirty,
                                        -1,
                                        "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:300)"
                                    )
                                }
                                errorPlaceholderScope.RetryButton(
                                    modifier = null,
                                    containerCorner = false,
                                    retryAction = { dataSource.k() },
                                    composer = errorComposer,
                                    n = errorDirty shl 9 and 7168,
                                    obj = 3
                                )
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            } else {
                                errorComposer.skipToGroupEnd()
                            }
                        },
                        composer,
                        54
                    ),
                    composer = composer,
                    n = 3120,
                    obj = 4
                ) }
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(-195012409)
                composer.endReplaceGroup()
            }
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun ListingContent(): d0.x_2.() -> Unit {
        return {
            // Re-checked here because this block runs each time the list content is built, not
            // when ListingContent() is called. The header only appears while the source has items.
            if (dataSource.g() != 0) {
                d0.x_2.d(
                    this,
                    "header",
                    null,
                    l1.c_2.c(
                        -1337900127,
                        true,
                        { _: d0.c_2, headerItemComposer: Composer, headerItemChanged: Int ->
                            if ((headerItemChanged and 81) == 16 && headerItemComposer.skipping) {
                                headerItemComposer.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        -1337900127,
                                        headerItemChanged,
                                        -1,
                                        "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:238)"
                                    )
                                }
                                headerItemComposer.call { ListHeader(
                                    androidx.compose.foundation.layout.d0_2.m(
                                        Modifier,
                                        0.0f,
                                        0.0f,
                                        0.0f,
                                        k3.h_2.g(8.0f),
                                        7,
                                        null
                                    ),
                                    false,
                                    l1.c_2.e(
                                        51538739,
                                        true,
                                        { scope: ListHeaderContentScope, headerComposer: Composer, headerChanged: Int ->
                                            var headerDirty = headerChanged
                                            if ((headerChanged and 14) == 0) {
                                                headerDirty = headerDirty or if (headerComposer.changed(scope))
                                                    4
                                                else
                                                    2
                                            }

                                            if ((headerDirty and 91) != 18 || !headerComposer.skipping) {
                                                if (isTraceInProgress()) {
                                                    traceEventStart(
                                                        51538739,
                                                        headerDirty,
                                                        -1,
                                                        "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:242)"
                                                    )
                                                }

                                                val rowModifier = c0.l0_2.b(
                                                    scope,
                                                    Modifier,
                                                    1.0f,
                                                    false,
                                                    2,
                                                    null
                                                )

                                                // Clicking the leading heading (the sorting option
                                                // name) calls onLoadMore.
                                                scope.LeadingHeading(
                                                    ListingComposables.leadingIcon,
                                                    l1.c_2.e(
                                                        1990006149,
                                                        true,
                                                        { _: c0.l0_2, content: Composer, opStatus: Int ->
                                                            if ((opStatus and 81) == 16 && content.skipping) {
                                                                content.skipToGroupEnd()
                                                            } else {
                                                                if (isTraceInProgress()) {
                                                                    traceEventStart(
                                                                        1990006149,
                                                                        opStatus,
                                                                        -1,
                                                                        "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:248)"
                                                                    )
                                                                }

                                                                s0.z3_2.b(
                                                                    sortingOption.getFullName(
                                                                        content,
                                                                        changedBits shr 9 and 8
                                                                    ),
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
                                                                    h3.t_2.a.b(),
                                                                    false,
                                                                    1,
                                                                    0,
                                                                    null,
                                                                    null,
                                                                    content,
                                                                    0,
                                                                    3120,
                                                                    120830
                                                                )

                                                                if (isTraceInProgress()) {
                                                                    traceEventEnd()
                                                                }
                                                            }
                                                        },
                                                        headerComposer,
                                                        54
                                                    ),
                                                    { onLoadMore() },
                                                    rowModifier,
                                                    headerComposer,
                                                    headerDirty shl 12 and 57344 or 54,
                                                    0
                                                )

                                                val counterModifier = c0.l0_2.b(
                                                    scope,
                                                    Modifier,
                                                    1.0f,
                                                    false,
                                                    2,
                                                    null
                                                )

                                                // The limited form needs both the flag and a real
                                                // itemCount. An itemCount of Integer.MAX_VALUE
                                                // always falls back to the plain headerCount text.
                                                val displayText = if (isFirstFlagSet(loadingState) && itemCount != Integer.MAX_VALUE) {
                                                    headerComposer.startReplaceGroup(1036536422)
                                                    val text = s2.i_2.d(
                                                        TextIds.productCountWithLimit,
                                                        arrayOf(productCount, itemCount),
                                                        headerComposer,
                                                        64
                                                    )
                                                    headerComposer.endReplaceGroup()
                                                    text
                                                } else {
                                                    headerComposer.startReplaceGroup(1036536056)
                                                    // headerCount is passed both as the quantity and as
                                                    // the only format argument, so both stay in step.
                                                    val text = s2.i_2.a(
                                                        ThemeIds.productCount,
                                                        headerCount,
                                                        arrayOf<Any>(headerCount),
                                                        headerComposer,
                                                        512
                                                    )
                                                    headerComposer.endReplaceGroup()
                                                    text
                                                }

                                                scope.TrailingText(
                                                    displayText,
                                                    counterModifier,
                                                    null,
                                                    headerComposer,
                                                    headerDirty shl 9 and 7168,
                                                    4
                                                )

                                                if (isTraceInProgress()) {
                                                    traceEventEnd()
                                                }
                                            } else {
                                                headerComposer.skipToGroupEnd()
                                            }
                                        },
                                        headerItemComposer,
                                        54
                                    ),
                                    headerItemComposer,
                                    438,
                                    0
                                ) }
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            }
                        }
                    ),
                    2,
                    null
                )
            }
            // The item count is read from dataSource.g() again here, and each item's key comes
            // from o5.a_2.b with ProductItemKey.
            d0.x_2.b(
                this,
                dataSource.g(),
                o5.a_2.b(dataSource, ProductItemKey),
                null,
                l1.c_2.c(-678929037, true, ListingContentItems()),
                4,
                null
            )
            // The footer always comes after the last item, whether or not the header was added.
            d0.x_2.d(this, null, null, ListingComposables.listFooter, 3, null)
        }
    }

    private fun ListingContentItems(): d0.c_2.(Int, Composer, Int) -> Unit {
        return { itemIndex, itemComposer, itemChanged ->
            var stateChanged = itemChanged
            // Fills the field under mask 14 from itemComposer.changed(this) only when the caller left it
            // zero.
            if ((itemChanged and 14) == 0) {
                stateChanged = (if (itemComposer.changed(this)) 4 else 2) or itemChanged
            }

            if ((itemChanged and 112) == 0) {
                // Fills the field under mask 112 from whether itemIndex changed: 32 if it did, 16
                // if not.
                stateChanged = stateChanged or (if (itemComposer.changed(itemIndex)) 32 else 16)
            }

            // The item body is skipped only when the bits under mask 731 equal 146 and
            // itemComposer.skipping is true.
            if ((stateChanged and 731) != 146 || !itemComposer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -678929037,
                        stateChanged,
                        -1,
                        "com.linecorp.renvizo.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:283)"
                    )
                }

                // The nullable cast lets unloaded slots through as null. Any non-null value that
                // is not a ProductListingItem throws ClassCastException.
                val listedItem = dataSource.f(itemIndex) as ProductListingItem?
                val forwardedChanged = (stateChanged and 14) or (stateChanged and 112)

                // Closed by the Q after the if/else, and each branch closes its own inner W. Both
                // branches must keep that balance.
                itemComposer.startReplaceGroup(767905442)
                if (listedItem == null) {
                    // Placeholder while the paged item is not loaded yet
                    itemComposer.startReplaceGroup(767905474)
                    content.call { ProductListItemPlaceholder(
                        androidx.compose.animation.f_2.b(
                            Modifier,
                            null,
                            null,
                            3,
                            null
                        ),
                        null,
                        false,
                        false,
                        false,
                        itemComposer,
                        0,
                        30
                    ) }
                    itemComposer.endReplaceGroup()
                } else {
                    itemComposer.startReplaceGroup(767905576)
                    // Selection is matched by item id, so a reloaded item object with the same id
                    // stays checked.
                    val isSelected = selectedIds.containsKey(listedItem.getId())
                    // Read once and shared by the click and long-click handlers of this item.
                    val hapticFeedback = itemComposer.consume(l1_2.k())
                    val itemModifier = d0.c_2.f(
                        this,
                        d0.c_2.c(this, Modifier, null, 1, null),
                        0.0f,
                        1, null
                    )

                    // A null action from actionFor gives no long-click handler at all, not a no-op
                    // one.
                    val longClickHandler = itemCallbacks.longClickActionProvider.actionFor(listedItem)?.let { handler ->
                        ItemLongClick(hapticFeedback, handler)
                    }

                    ProductListItem(
                        item = listedItem,
                        modifier = itemModifier,
                        isExpanded = !selectable || isSelected || selectedIds.canSelectMore(),
                        selectionMode = if (selectable) {
                            if (isSelected) SelectionMode.SelectionChecked else SelectionMode.SelectionUnchecked
                        } else {
                            SelectionMode.Default
                        },
                        onClick = ItemClick(hapticFeedback, itemCallbacks, listedItem),
                        onLongClick = longClickHandler,
                        onCheckedChange = ItemCheckedChange(itemCallbacks, listedItem),
                        onOptionClick = ItemOptionClick(itemCallbacks, listedItem),
                        composer = itemComposer,
                        n = ProductListingItem.stableFlags or (forwardedChanged shr 6 and 14),
                        obj = 0
                    )

                    itemComposer.endReplaceGroup()
                }
                itemComposer.endReplaceGroup()

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                itemComposer.skipToGroupEnd()
            }
        }
    }
}
