/*
 * Builds the contents of the lazy filter row: a fixed filter_button item first, then one item for
 * each tag in FilterTag.all(), each drawn by FilterItemsContent. The button receives hasFilters
 * and the open action. The chips share the selected set, listing state, tracker and tab.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.coupon.listing2.CouponListingState
import app.ui.state.SnapshotStateSet
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

class FilterRowContent(
    private val openFilterAction: Function0<Unit>,
    private val hasFilters: Boolean,
    private val selectedFilters: SnapshotStateSet<FilterTag>,
    private val state: CouponListingState,
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(BottomSheet: LazyListScope) {
        BottomSheet.item(
            key = "filter_button",
            content = composableLambdaInstance(
                -572499395,
                true,
                FilterButtonContent(openFilterAction, hasFilters),
            ),
        )
        val items =
            FilterTag
                .all()
        // The items get no explicit key, so they are keyed by position. Their content type comes
        // from FilterItemContentType over the same list.
        BottomSheet.items(
            items.size,
            null,
            FilterItemContentType(NullContentType, items),
            composableLambdaInstance(
                -632812321,
                true,
                FilterItemsContent(items, selectedFilters, state, analyticsTracker, currentTab),
            ),
        )
    }
}
