/*
 * Sets one coupon's status back to Active, taking the channel from the caller or, when none is
 * passed, from stored preferences, and hands back the repository's Result.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * 恢复优惠券使状态处于活动状态
 */
class ResumeCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        couponId: String,
    ): Result<Boolean> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // require throws IllegalArgumentException on a failed check, so no update is sent then.
        require(actualChannelId.isNotBlank())

        return couponRepository.updateCouponStatus(
            actualChannelId,
            couponId,
            CouponStatus.Active,
        )
    }
}
