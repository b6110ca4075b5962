/*
 * Resubmits a CynoRex form by handing it to the repository's submitJuristicVerification, not
 * saveCynoRex, and returns that call's result.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import mypayment2.ShopRegistrationStatus

class ResubmitCynoRexUseCase constructor(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        form: MyPaymentVerificationCynoRex
    ): Result<ShopRegistrationStatus> {
        // A null channel id falls back to ChannelPreferences; a blank id from either source throws
        // IllegalArgumentException before the submit.
        return myPaymentRepository.submitJuristicVerification(
            channelId = (channelId ?: userRepository.getChannelId()).also { require(it.isNotBlank()) },
            form = form
        )
    }
}
