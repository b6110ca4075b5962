package app.mypayment.onboarding

import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import friend.FriendWithMyShopStatus
import validation.isValidChannelId

/**
 * A UseCase for retrieving the friend-with-My-Shop status of a channel.
 * Falls back to the current channel when no channel id is given.
 */
internal class GetFriendWithMyShopStatusUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: String? = null): Result<FriendWithMyShopStatus> {
        // An explicit channelId overrides the stored channel. An id that isValidChannelId rejects
        // makes require throw IllegalArgumentException before the repository is queried.
        val currentUserId = channelId ?: userRepository.getChannelId()?.value
        require(isValidChannelId(currentUserId))

        return myPaymentRepository.getVerificationStatus(currentUserId)
    }
}
