/*
 * Resolves a channel and fetches a paged coupon listing of one kind from the coupon repository,
 * returning the page flow paired with a flow of Int. The second invoke overload wraps a raw String
 * id in ChannelId and passes its arguments by position to the first, so
 * clearCacheBeforeFirstPageFetch keeps its default of false.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import coupon2.CouponKind
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class GetCouponListingUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        parameters: CouponListingFilterParameters,
        listingType: CouponKind,
        clearCacheBeforeFirstPageFetch: Boolean = false
    ): Pair<Flow<PagingData<CouponItem>>, Flow<Int>> {
        // A passed channel takes precedence, and with null (the default) the stored channel is
        // used.
        val channelIdParam = channelId ?: userRepository.getChannelId()
        require(channelIdParam.isNotBlank())
        // clearCacheBeforeFirstPageFetch is only forwarded here, and what it affects is decided
        // inside the repository.
        return couponRepository.getCouponListing(
            channelIdParam,
            parameters = parameters,
            listingType = listingType,
            clearCacheBeforeFirstPageFetch = clearCacheBeforeFirstPageFetch
        )
    }

    /** The listing sources' call form: the channel as its id, the parameters and the kind under their names. */
    suspend operator fun invoke(channelId: String, couponListingFilterParameters: CouponListingFilterParameters, couponKind: CouponKind) =
        invoke(ChannelId(channelId), couponListingFilterParameters, couponKind)
}
