/*
 * Resolves the channel ID, falling back to the stored one when it is null, and checks it with
 * isValid. It then returns the repository's flow of form verification metadata for that channel.
 */
package app.mypayment.usecase

import app.account.isValid
import app.mypayment.MyPaymentVerificationMetadata
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow

/**
 * GetMyPaymentFormUseCase
 * Retrieves the data about MyPayment form
 */
class GetMyPaymentFormUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
    ) {
    suspend fun getMyPaymentForm(channelId: ChannelId?): Flow<Result<MyPaymentVerificationMetadata>> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // An invalid ID throws IllegalArgumentException here instead of producing a Result.Error.
        require(actualChannelId.isValid())

        return myPaymentRepository.getMyPaymentForm(channelId = actualChannelId)
    }
}
