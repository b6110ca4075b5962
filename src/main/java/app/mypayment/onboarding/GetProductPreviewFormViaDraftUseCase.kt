package app.mypayment.onboarding

import app.form2.ProductPreviewForm
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import validation.isValidChannelId

/**
 * A UseCase for retrieving the product preview form from the saved draft.
 * Falls back to the current channel when no channel id is given.
 */
internal class GetProductPreviewFormViaDraftUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: String? = null): Result<ProductPreviewForm> {
        // A null channelId falls back to the stored channel. require throws
        // IllegalArgumentException when isValidChannelId rejects it, so getDraftForm is never
        // reached.
        val currentUserId = channelId ?: userRepository.getChannelId()?.value
        require(isValidChannelId(currentUserId))

        return myPaymentRepository.getDraftForm(currentUserId)
    }
}
