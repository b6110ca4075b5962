/*
 * Sends a coupon update form for one coupon to the repository and returns its Result; unlike pause
 * and resume, the channel lookup order here is reversed.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm

/**
 * 更新优惠券
 */
class UpdateSellerCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        couponId: String,
        form: CouponUpdateForm,
    ): Result<Boolean> {
        // The stored channel takes precedence over the passed one
        val actualChannelId = userRepository.getChannelId() ?: channelId

        // Fails with IllegalArgumentException before the repository is called if the resolved
        // channel does not pass isNotBlank.
        require(actualChannelId.isNotBlank())

        return couponRepository.updateCoupon(actualChannelId, couponId, form)
    }
}
