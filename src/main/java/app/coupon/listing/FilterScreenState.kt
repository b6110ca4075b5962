package app.coupon.listing

import app.ui.state.SnapshotStateSet
import coupon.listing2.FilterTag

/** The filter screen's state (FilterState) under the name that the filter's actions take. */
internal typealias FilterScreenState = FilterState

/** The picked status tags: the filter state's set of tags. */
internal val FilterState.couponStatuses: SnapshotStateSet<FilterTag>
    get() = errors
