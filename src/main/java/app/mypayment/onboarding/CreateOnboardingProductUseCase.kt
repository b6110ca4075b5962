package app.mypayment.onboarding

import app.form2.ProductPreviewForm
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import validation.isValidChannelId

/**
 * A UseCase for creating the onboarding product from the given form.
 * Falls back to the current channel when no channel id is given.
 */
internal class CreateOnboardingProductUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: String? = null, form: ProductPreviewForm): Result<Long> {
        // A given channelId takes priority over the stored channel. If isValidChannelId rejects
        // the result, require throws IllegalArgumentException and nothing is saved.
        val currentUserId = channelId ?: userRepository.getChannelId()?.value
        require(isValidChannelId(currentUserId))

        return myPaymentRepository.saveForm(currentUserId, form)
    }
}
