/*
 * Creates a coupon for a channel. The channel is resolved and checked, then passed with the form
 * to the coupon repository, and the repository's result is returned.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm

class CreateSellerCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(channelId: ChannelId? = null, form: CouponUpdateForm): Result<Boolean> {
        // The stored channel takes precedence over the one passed in.
        val channelIdParam = userRepository.getChannelId() ?: channelId
        // Throws IllegalArgumentException before any repository call when neither the stored nor
        // the passed channel passes isNotBlank.
        require(channelIdParam.isNotBlank())
        return couponRepository.createCoupon(channelIdParam, form)
    }
}
