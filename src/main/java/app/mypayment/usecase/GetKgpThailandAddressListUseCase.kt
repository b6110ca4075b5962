/*
 * Resolves a channel ID and passes Thailand address queries to the payment repository, which
 * returns them as flows of results. Both methods take the same path: an explicit channel ID wins,
 * and otherwise the ID stored in the channel preferences is used. That ID must pass isValid before
 * the repository is called.
 */
package app.mypayment.usecase

import app.account.isValid
import app.repository.ChannelPreferences
import app.repository.MyPaymentRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow

class GetKgpThailandAddressListUseCase(
    private val myPaymentRepository: MyPaymentRepository,
    private val userRepository: ChannelPreferences,
    ) {
    suspend fun getAddressesByProvince(
        channelId: ChannelId? = null,
        province: String,
        ): Flow<Result<List<ThailandAddress>>> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        // A failing ID makes require throw IllegalArgumentException before any repository call,
        // and that error is thrown, not wrapped in a Result.
        require(actualChannelId.isValid())

        return myPaymentRepository.getAddressesByProvince(
            channelId = actualChannelId,
            province = province,
            )
    }

    suspend fun getProvinces(
        channelId: ChannelId?,
        ): Flow<Result<List<String>>> {
        val actualChannelId = channelId ?: userRepository.getChannelId()

        require(actualChannelId.isValid())

        return myPaymentRepository.getErrors(channelId = actualChannelId)
    }
}
