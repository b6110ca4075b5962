package consent.usecase

import app.admin.AdminRepository
import app.di8.Result
import app.repository.ChannelPreferences

class AcceptConsentUseCase(
    private val adminRepository: AdminRepository,
    private val userRepository: ChannelPreferences
) {
    suspend fun acceptConsent(): Result<Boolean> {
        return try {
            // A null from getRefreshToken throws here, and the catch below turns it into
            // Result.Error instead of letting it propagate.
            val channelId = userRepository.getRefreshToken()
                ?: throw NullPointerException("channel_id is null.")

            val isAccepted = adminRepository.acceptConsent(channelId)
            return Result.Success(isAccepted)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
