/*
 * Resubmits an individual verification form through the repository's submitIndividualVerification
 * and returns that call's result unchanged.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import mypayment2.ShopRegistrationStatus

class ResubmitIndividualFormUseCase constructor(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        form: MyPaymentVerificationIndividualForm
    ): Result<ShopRegistrationStatus> {
        // The passed channel id wins over the one stored in ChannelPreferences; require then
        // throws IllegalArgumentException on a blank id, so nothing is submitted.
        return myPaymentRepository.submitIndividualVerification(
            channelId = (channelId ?: userRepository.getChannelId()).also { require(it.isNotBlank()) },
            form = form
        )
    }
}
