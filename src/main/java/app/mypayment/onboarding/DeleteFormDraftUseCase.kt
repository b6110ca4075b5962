package app.mypayment.onboarding

import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import validation.isValidChannelId

/**
 * A UseCase for deleting the form draft stored under the given key.
 * Falls back to the current channel when no channel id is given.
 */
class DeleteFormDraftUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: String? = null, draftKey: FormDraftKey): Result<Boolean> {
        // The stored channel is used only when channelId is null. require throws
        // IllegalArgumentException for an id that isValidChannelId rejects, so no draft is
        // deleted.
        val currentUserId = channelId ?: userRepository.getChannelId()?.value
        require(isValidChannelId(currentUserId))

        return myPaymentRepository.deleteDraft(currentUserId, draftKey)
    }
}
