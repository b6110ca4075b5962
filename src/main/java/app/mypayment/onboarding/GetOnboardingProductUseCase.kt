package app.mypayment.onboarding

import app.form2.ProductPreviewForm
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import validation.isValidChannelId

/**
 * A UseCase for retrieving the saved onboarding product form.
 * Falls back to the current channel when no channel id is given.
 */
internal class GetOnboardingProductUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: String? = null): Result<ProductPreviewForm> {
        // Falls back to the stored channel when channelId is null. require throws
        // IllegalArgumentException if isValidChannelId rejects the id.
        val currentUserId = channelId ?: userRepository.getChannelId()?.value
        require(isValidChannelId(currentUserId))

        return myPaymentRepository.getSavedForm(currentUserId)
    }
}
