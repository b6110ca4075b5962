package app.selradex.repository

import app.auth.otp.RequestOtpData
import app.auth.otp.VerifyOtpData
import com.linecorp.renvizo.core.common.result.Result

/** The seller verification's one-time password: sent to a mobile number, then verified with its reference code. */
interface SelraDexRepository {
    suspend fun requestOtp(channelId: String, mobileNumber: String): Result<RequestOtpData>

    suspend fun verifyOtp(channelId: String, pinCode: String, refCode: String): Result<VerifyOtpData>
}
