/*
 * Sets one coupon's status to Paused, using the passed channel or, when it is null, the channel
 * stored in preferences, and returns the repository's Result.
 */
package app.coupon2

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * 使暂停优惠券状态
 */
class PauseCouponUseCase(
    private val userRepository: ChannelPreferences,
    private val couponRepository: CouponRepository,
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        couponId: String,
    ): Result<Boolean> {
        // A passed channel always wins; preferences are read only when channelId is null.
        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isNotBlank())

        return couponRepository.updateCouponStatus(
            actualChannelId,
            couponId,
            CouponStatus.Paused,
        )
    }
}
