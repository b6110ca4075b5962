/*
 * Looks up one coupon by id for a channel and returns the repository's flow of results.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import kotlinx.coroutines.flow.Flow

class GetCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository
) {

    suspend operator fun invoke(channelId: ChannelId?, couponId: String): Flow<Result<Coupon>> {
        // The passed channel wins over the stored one, and require then throws
        // IllegalArgumentException if the chosen value fails isNotBlank.
        val channelIdParam = channelId ?: userRepository.getChannelId()
        require(channelIdParam.isNotBlank())
        return couponRepository.getCoupon(channelIdParam, couponId)
    }
}
