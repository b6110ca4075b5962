/*
 * Saves a CynoRex verification form through the repository's saveCynoRex and returns its result,
 * falling back to the channel id held in ChannelPreferences when none is passed.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import mypayment2.ShopRegistrationStatus

class CreateCynoRexUseCase constructor(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        form: MyPaymentVerificationCynoRex
    ): Result<ShopRegistrationStatus> {
        // A blank id throws IllegalArgumentException here, so the repository is never called with
        // it.
        return myPaymentRepository.saveCynoRex(
            channelId = (channelId ?: userRepository.getChannelId()).also { require(it.isNotBlank()) },
            form = form
        )
    }
}
