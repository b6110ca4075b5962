/*
 * Resolves a channel id, argument first, then ChannelPreferences, and returns the Result of
 * myPaymentRepository.checkFormReady for that channel and the given form.
 */
package app.mypayment.onboarding

import app.account.isNotBlank
import app.form2.ProductPreviewForm
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class SaveExampleProductFormDraftUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {
    /**
     * Because the defaulted channelId comes before form, callers that omit it must pass form by
     * name.
     */
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        form: ProductPreviewForm
    ): Result<Boolean> {
        val currentChannelId = channelId ?: userRepository.getChannelId()
        require(currentChannelId.isNotBlank())
        return myPaymentRepository.checkFormReady(currentChannelId, form)

    }
}
