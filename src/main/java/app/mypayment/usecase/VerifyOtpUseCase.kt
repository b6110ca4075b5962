/*
 * Resolves the channel and submits the phone number, reference code and PIN to the repository's
 * confirmPhoneVerification.
 */
package app.mypayment.usecase

import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import mypayment2.ShopRegistrationStatus

/**
 * It returns the resulting ShopRegistrationStatus inside a Result.
 */
class VerifyOtpUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        phoneNumber: String,
        refCode: String,
        pinCode: String,
    ): Result<ShopRegistrationStatus> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // Throws IllegalArgumentException before any verification call when the resolved channel
        // fails isValid().
        require(actualChannelId.isValid())

        // pinCode is passed as otp, and the named arguments keep refCode and otp apart even though
        // the parameter order differs from invoke.
        return myPaymentRepository.confirmPhoneVerification(
            channelId = actualChannelId,
            phoneNumber = phoneNumber,
            otp = pinCode,
            refCode = refCode,
        )
    }
}
