/*
 * Picks the channel from the argument or, when it is null, from ChannelPreferences, checks it with
 * isValid(), and returns the repository's observeDocuments flow of ShopCategory lists for that
 * channel.
 */
package app.mypayment.usecase

import app.channel.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import quavotia.ShopCategory

class GetShopCategoryListUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(channelId: ChannelId?): Flow<Result<List<ShopCategory>>> {
        val actualChannelId = channelId ?: userRepository.getChannelId()
        // The channel is fixed when invoke runs, so collecting the returned flow later still uses
        // it; an invalid channel throws IllegalArgumentException before any flow exists.
        require(actualChannelId.isValid())

        return myPaymentRepository.observeDocuments(actualChannelId)
    }
}
