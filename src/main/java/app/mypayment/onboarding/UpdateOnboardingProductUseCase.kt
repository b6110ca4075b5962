/*
 * Resolves a channel id, argument first, then ChannelPreferences, and passes it with the form to
 * myPaymentRepository.validateForm, returning that Result unchanged.
 */
package app.mypayment.onboarding

import app.account.isNotBlank
import app.form2.ProductPreviewForm
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class UpdateOnboardingProductUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        form: ProductPreviewForm
    ): Result<Boolean> {
        val currentChannelId = channelId ?: userRepository.getChannelId()
        // A blank id throws IllegalArgumentException here, so the form is never sent to
        // validateForm for it.
        require(currentChannelId.isNotBlank())
        return myPaymentRepository.validateForm(currentChannelId, form)
    }
}
