/*
 * Finds the channel id, using the one passed in or the stored one, checks that it is not blank,
 * then returns the repository's settings flow for that channel.
 */
package app.domain.account

import app.account.AccountLocalSettings
import app.account.isNotBlank
import app.repository.AccountLocalSettingsRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow

class GetAccountLocalSettingsUseCase(
    private val accountLocalSettingsRepository: AccountLocalSettingsRepository,
    private val userRepository: ChannelPreferences
) {
    suspend fun loadLocalSettings(channelId: ChannelId? = null): Flow<Result<AccountLocalSettings>> {
        val id = channelId ?: userRepository.getChannelId()

        // A blank id throws IllegalArgumentException here. It does not produce a Result.Error.
        require(id.isNotBlank())

        return accountLocalSettingsRepository.getAccountLocalSettings(id)
    }
}
