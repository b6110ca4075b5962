/*
 * Picks a channel id, from the argument or else from ChannelPreferences, and returns
 * myPaymentRepository.isVerified for it unchanged.
 */
package app.mypayment.onboarding

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class MakeFriendWithMyShopUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: ChannelId? = null): Result<Boolean> {
        val currentChannelId = channelId ?: userRepository.getChannelId()
        // A failing check throws IllegalArgumentException before the repository is called, rather
        // than returning an error Result.
        require(currentChannelId.isNotBlank())
        return myPaymentRepository.isVerified(currentChannelId)
    }
}
