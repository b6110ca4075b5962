/*
 * Builds CouponListingFilterParameters from UI-level filter values, and creates CouponListingState
 * instances whose loading is delegated to a supplied function. CouponListingState uses
 * createFilterParameters both for its initial value and for each filter change.
 */
package app.coupon.listing2

import androidx.paging.PagingData
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import coupon.listing2.CouponSortOrder
import coupon.listing2.FilterTag
import coupon.listing2.toCouponStatuses
import coupon.listing2.toDiscountTargets

object CouponListingStateFactory {
    /**
     * Local times get the device's default zone attached, and null times stay null. Passing null
     * for sortingOption leaves both the sorting attribute and the order null, whereas omitting it
     * applies the default order. Tags are split into statuses, which are null when
     * toCouponStatuses returns null, and discount targets, which are always a set.
     */
    fun createFilterParameters(
        ownerType: CouponListingFilterParameters.OwnerType,
        searchQuery: String? = null,
        timeStarted: LocalDateTime? = null,
        timeEnded: LocalDateTime? = null,
        sortingOption: CouponSortOrder? = CouponSortOrder.default(),
        tags: Set<FilterTag> = emptySet(),
    ) = CouponListingFilterParameters(
        searchQuery = searchQuery,
        sortingAttribute = sortingOption?.attribute,
        sortingOrder = sortingOption?.order,
        timeStarted = timeStarted?.atZone(ZoneId.systemDefault()),
        timeEnded = timeEnded?.atZone(ZoneId.systemDefault()),
        statuses = tags.toCouponStatuses()?.toPersistentSet(),
        discountTargets = tags.toDiscountTargets().toPersistentSet(),
        ownerType = ownerType,
    )

    /**
     * The returned anonymous subclass forwards each loadListing call to fetcher unchanged. Its
     * filter flow starts collecting in coroutineScope as soon as the object is built.
     */
    fun createListingState(
        coroutineScope: CoroutineScope,
        fetcher: suspend (
            CouponListingFilterParameters,
        ) -> Pair<Flow<PagingData<CouponItem>>, Flow<Int?>>,
    ) = object : CouponListingState(coroutineScope) {
        override suspend fun loadListing(parameters: CouponListingFilterParameters) =
            fetcher.invoke(parameters)
    }
}
