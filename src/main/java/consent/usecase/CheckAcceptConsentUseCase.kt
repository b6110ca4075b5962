package consent.usecase

import app.admin.AdminRepository
import app.di8.Result
import app.repository.ChannelPreferences

class CheckAcceptConsentUseCase(
    private val adminRepository: AdminRepository,
    private val userRepository: ChannelPreferences
) {
    suspend fun checkAcceptConsent(): Result<Boolean> {
        return try {
            // As in accepting, the getRefreshToken value is used as the channel id, and a null
            // ends as Result.Error.
            val channelId = userRepository.getRefreshToken()
                ?: throw NullPointerException("channel_id is null.")

            val isChecked = adminRepository.checkAcceptConsent(channelId)
            return Result.Success(isChecked)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** Whether the admin has accepted the consent; an unknown answer counts as accepted. */
    suspend operator fun invoke(): Boolean = (checkAcceptConsent() as? Result.Success)?.data ?: true
}
