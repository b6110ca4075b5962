/*
 * Holds the filters and sort choice for a coupon listing and reports whether any filter is set.
 * Only statuses, the time range, discount targets and, optionally, the search query count as
 * filters; sorting and ownerType never do.
 */
package com.linecorp.renvizo.core.model.coupon

import com.linecorp.renvizo.core.common.SortingOrder
import kotlinx.collections.immutable.PersistentSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Moment

data class CouponListingFilterParameters(
    val searchQuery: String?,
    val sortingAttribute: SortingAttribute?,
    val sortingOrder: SortingOrder?,
    val timeStarted: Moment?,
    val timeEnded: Moment?,
    val statuses: PersistentSet<CouponStatus>?,
    val discountTargets: PersistentSet<Coupon.DiscountTarget>,
    val ownerType: OwnerType,
) {
    /**
     * A null or empty statuses set counts as no filter; with includeSearchQuery, a blank query
     * such as "  " also counts as none.
     */
    fun isEmpty(includeSearchQuery: Boolean): Boolean {
        val isEmpty = statuses.isNullOrEmpty() &&
            timeStarted == null &&
            timeEnded == null &&
            discountTargets.isEmpty()

        return if (includeSearchQuery) {
            searchQuery.isNullOrBlank() && isEmpty
        } else {
            isEmpty
        }
    }

    fun hasFilters(includeSearchQuery: Boolean) = !isEmpty(includeSearchQuery)

    @Serializable
    enum class OwnerType {
        @SerialName("SHOP_COUPON")
        ShopCoupon,

        @SerialName("SUBSIDISED_COUPON")
        SubsidisedCoupon,
    }
}
