/*
 * Resolves a channel id, argument first, then ChannelPreferences, and returns
 * myPaymentRepository.deleteDraftForm's Result for it.
 */
package app.mypayment.onboarding

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class MarkOtpTutorialStepCompletedUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {
    suspend operator fun invoke(channelId: ChannelId? = null): Result<Boolean> {
        // Only null falls back to the stored id; a blank id that is passed in is kept and rejected
        // below.
        val currentChannelId = channelId ?: userRepository.getChannelId()
        require(currentChannelId.isNotBlank())
        return myPaymentRepository.deleteDraftForm(currentChannelId)
    }
}
