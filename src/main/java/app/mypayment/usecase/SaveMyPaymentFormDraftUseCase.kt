/*
 * Resolves the channel, validates it, and sends the SectionUpdate to the repository, whose
 * Result<Boolean> is returned unchanged.
 */
package app.mypayment.usecase

import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate

/**
 * Use case to save form draft
 * Domain layer - no Android dependencies
 */
class SaveMyPaymentFormDraftUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: ChannelId? = null, form: SectionUpdate): Result<Boolean> {
        val actualChannelId = channelId ?: userRepository.getChannelId()
        // An invalid channel makes require throw IllegalArgumentException, so no repository call
        // is made and the caller gets an exception, not a Result.
        require(actualChannelId.isValid())

        // Saving goes through validateFormDetails; nothing here checks or changes the form before
        // it is passed on.
        return myPaymentRepository.validateFormDetails(channelId = actualChannelId, form = form)
    }
}
