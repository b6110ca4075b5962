/*
 * Resolves a channel and asks the coupon repository for the products a coupon can apply to. It
 * returns a paged product flow paired with a second flow of Int values.
 */
package app.coupon2

import app.account.isNotBlank
import vp.ProductListingFilterParameters
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import product.variant.CouponProduct
import com.linecorp.renvizo.core.model.account.ChannelId
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class GetCouponApplicableProductsUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        parameters: ProductListingFilterParameters
    ): Pair<Flow<PagingData<CouponProduct>>, Flow<Int>> {
        val channelIdParam = channelId ?: userRepository.getChannelId()
        // Throws IllegalArgumentException before the repository call when no usable channel was
        // passed or stored.
        require(channelIdParam.isNotBlank())
        return couponRepository.getApplicableProductListing(channelIdParam, parameters = parameters)
    }
}
