/*
 * Saves an individual verification form through the repository's saveIndividualVerification and
 * returns its result; a null channel id is replaced by the one held in ChannelPreferences.
 */
package app.cynorex

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import mypayment2.ShopRegistrationStatus

class CreateIndividualFormUseCase constructor(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        form: MyPaymentVerificationIndividualForm
    ): Result<ShopRegistrationStatus> {
        // The require runs before the save, so a blank id is thrown as IllegalArgumentException
        // rather than returned inside the Result.
        return myPaymentRepository.saveIndividualVerification(
            channelId = (channelId ?: userRepository.getChannelId()).also { require(it.isNotBlank()) },
            form = form
        )
    }
}
