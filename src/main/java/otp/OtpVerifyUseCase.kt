/*
 * Checks a typed one-time code and its reference code with the repository, under a channel id
 * taken by default from the stored refresh token.
 */
package otp

import app.auth.otp.VerifyOtpData
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.selradex.repository.SelraDexRepository
import com.linecorp.renvizo.core.common.result.Result

class OtpVerifyUseCase(
        private val userRepository: ChannelPreferences,
        private val selraDexRepository: SelraDexRepository
) {
    suspend fun verifyOtp(
            channelId: String? = userRepository.refreshToken,
            pinCode: String, refCode:String
    ): Result<VerifyOtpData> {
        // The default is read on each call, so a missing stored token throws
        // IllegalArgumentException here and the repository is never called.
        requireNotNull(channelId)
        return selraDexRepository.verifyOtp(channelId, pinCode, refCode)
    }

    /** The seller verification's form: the typed code and the request's reference code. */
    suspend operator fun invoke(mobileNumber: String, refCode: String) = verifyOtp(pinCode = mobileNumber, refCode = refCode)
}
