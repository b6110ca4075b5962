/*
 * Submits a CynoRex verification form for a channel and returns the shop registration status from
 * the payment repository, using the stored channel id when the caller passes none.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import mypayment2.ShopRegistrationStatus

class CynoRexSubmitter(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        form: MyPaymentVerificationCynoRex
    ): Result<ShopRegistrationStatus> {
        val verifiedId = channelId ?: userRepository.getChannelId()
        // require throws IllegalArgumentException on a blank id, so the repository is never called
        // with one.
        require(verifiedId.isNotBlank())
        return myPaymentRepository.updateCynoRex(verifiedId, form)
    }
}
