/*
 * Resolves the channel and forwards the phone number to the repository's requestOtp, returning its
 * Result<String> as is.
 */
package app.mypayment.usecase

import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

/**
 * Use case to request OTP for a phone number.
 * Domain layer - no Android dependencies.
 */
class RequestOtpUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: ChannelId? = null, phoneNumber: String): Result<String> {
        // channelId defaults to null, so callers that omit it use the stored channel; the phone
        // number must then be passed by name.
        val actualChannelId = channelId ?: userRepository.getChannelId()
        // On false, require throws IllegalArgumentException instead of returning a failed Result,
        // and requestOtp is never called.
        require(actualChannelId.isValid())

        return myPaymentRepository.requestOtp(channelId = actualChannelId, phoneNumber = phoneNumber)
    }
}
