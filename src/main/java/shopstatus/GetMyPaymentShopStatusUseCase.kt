/*
 * Resolves a channel, using the stored one when none is given, then waits for the payment
 * repository's first settled shop registration result for it.
 */
package shopstatus

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.first
import mypayment2.ShopRegistrationStatus

class GetMyPaymentShopStatusUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences
) {
    /** getShopStatus in the call form that the product editor calls it in. */
    suspend operator fun invoke() = getShopStatus()

    suspend fun getShopStatus(channelId: ChannelId? = null): Result<ShopRegistrationStatus> {
        val actualChannelId = channelId ?: userRepository.getChannelId()
        // Throws IllegalArgumentException when the resolved channel is blank.
        require(
            actualChannelId.isNotBlank()
        )
        // first suspends past Loading emissions and returns the first result that is not Loading.
        return myPaymentRepository.observeForm(actualChannelId)
            .first { it !is Result.Loading }
    }
}
