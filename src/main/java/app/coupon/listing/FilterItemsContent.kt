/*
 * Renders one chip per filter tag inside the lazy filter row. For the item at the given index it
 * looks up the tag and checks whether the selected set contains it. It then draws a grey Tag whose
 * click runs FilterChipClickAction and whose label is FilterChipLabel.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.coupon.listing2.CouponListingState
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.state.SnapshotStateSet
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

class FilterItemsContent(
    private val filters: List<FilterTag>,
    private val selected: SnapshotStateSet<FilterTag>,
    private val state: CouponListingState,
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        capacity: Composer,
        snapRange: Int,
    ) {
        // Mark which inputs changed since the last composition
        var finalstate: Int = snapRange
        // The composer checks the scope itself only when the caller left its bits unset, recording
        // 4 for changed or 2 for unchanged. The index follows the same rule with 32 or 16.
        if ((snapRange and 0x6) == 0) {
            finalstate =
                finalstate or (if (capacity.changed(items)) 4 else 2)
        }
        if ((snapRange and 0x30) == 0) {
            finalstate =
                finalstate or (if (capacity.changed(index)) 32 else 16)
        }
        // Skipping also needs bit 0x80 from the caller. A mask of 128 with both inputs unchanged
        // gives 128 or 2 or 16 = 146, so the body is skipped if the composer is skipping. A mask
        // of 0 gives 18 and draws.
        if (((finalstate and 0x93) == 146) && capacity.skipping) {
            capacity.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    finalstate,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }
            // The index stays in range because the item count passed alongside this lambda is the
            // size of this same list.
            val filter = filters[index]
            capacity.startReplaceGroup(1617938333)
            val isSelected = selected.contains(filter)
            capacity.call { Tag(
                FilterChipClickAction(filter, state, analyticsTracker, currentTab),
                null,
                false,
                isSelected,
                null,
                TagColor.Grey,
                null,
                null,
                null,
                rememberComposableLambda(-2096077821, true, FilterChipLabel(filter), capacity, 54),
                capacity,
                805502976,
                470,
            ) }
            capacity.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
