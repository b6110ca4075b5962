/*
 * Updates an individual verification form through the repository's updateIndividualForm, passing
 * the caller's UpdateMode along with the form, and returns that call's result.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import mypayment2.ShopRegistrationStatus

class UpdateIndividualFormUseCase constructor(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        mode: MyPaymentVerificationIndividualForm.UpdateMode,
        form: MyPaymentVerificationIndividualForm
    ): Result<ShopRegistrationStatus> {
        // The channel id comes from the caller or else ChannelPreferences, and must pass
        // isNotBlank or require throws IllegalArgumentException before the update.
        return myPaymentRepository.updateIndividualForm(
            channelId = (channelId ?: userRepository.getChannelId()).also { require(it.isNotBlank()) },
            mode = mode,
            form = form
        )
    }
}
