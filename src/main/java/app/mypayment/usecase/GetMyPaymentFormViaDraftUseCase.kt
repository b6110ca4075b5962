package app.mypayment.usecase

import app.account.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate

/**
 * Use Case: Get My Payment Form via draft
 */
class GetMyPaymentFormViaDraftUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * Get My Payment Form of the given channel
     * @param channelId The channel ID
     * @return The MyPayment form
     */
    suspend fun getMyPaymentFormViaDraft(channelId: ChannelId? = null): Result<SectionUpdate> {
        // With the default null argument, the channel stored in preferences is used.
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // An invalid ID throws here rather than becoming a Result.Error.
        require(actualChannelId.isValid())

        // Returns a single Result, not a Flow.
        return myPaymentRepository.getFormSummary(channelId = actualChannelId)
    }
}
