/*
 * Deletes one coupon of a channel through the coupon repository and returns its result.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class DeleteCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(channelId: ChannelId?, couponId: String): Result<Boolean> {
        // Unlike coupon creation, an explicit channel wins here, and the stored one is used only
        // when null is passed.
        val channelIdParam = channelId ?: userRepository.getChannelId()
        require(channelIdParam.isNotBlank())
        return couponRepository.deleteCoupon(channelIdParam, couponId)
    }
}
