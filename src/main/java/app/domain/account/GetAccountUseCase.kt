/*
 * Loads one account, using the given channel id or the stored one, and wraps the outcome in a
 * Result.
 */
package app.domain.account

import app.account.isNotBlank
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId

class GetAccountUseCase(
    private val accountRepository: AccountRepository,
    private val userRepository: ChannelPreferences
) {
    suspend fun loadAccount(channelId: ChannelId? = null): Result<Account> {
        val id = channelId ?: userRepository.getChannelId()

        // This check runs before the try, so a blank id throws IllegalArgumentException to the
        // caller.
        require(id.isNotBlank())

        return try {
                // A null account fails requireNotNull and comes back as Result.Error.
                Result.Success(requireNotNull(accountRepository.getAccount( id)))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
