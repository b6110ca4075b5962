/*
 * Resolves the channel ID from the argument or the stored preference and requires it to pass
 * isValid. It then returns the flow from the repository's observeAccounts as the payout bank list.
 */
package app.mypayment.usecase

import app.account.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import quavotia.PayoutBank

class GetPayoutBankListUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
    ) {
    suspend fun getPayoutBankList(channelId: ChannelId?): Flow<Result<List<PayoutBank>>>  {

        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isValid())

        return myPaymentRepository.observeAccounts(
            channelId = actualChannelId,
            )
    }
}
