/*
 * Asks the repository to send a one-time code to a mobile number, under a channel id taken by
 * default from the stored refresh token.
 */
package otp

import app.auth.otp.RequestOtpData
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.selradex.repository.SelraDexRepository
import com.linecorp.renvizo.core.common.result.Result

class OtpRequestUseCase(
        private val userRepository: ChannelPreferences,
        private val selraDexRepository: SelraDexRepository
) {
    suspend fun requestOtp(
            channelId: String? = userRepository.refreshToken,
            mobileNumber: String
    ): Result<RequestOtpData> {
        // Throws IllegalArgumentException before any request when no id is passed and none is
        // stored.
        requireNotNull(channelId)
        return selraDexRepository.requestOtp(channelId, mobileNumber)
    }

    suspend operator fun invoke(mobileNumber: String) = requestOtp(mobileNumber = mobileNumber)
}
