/*
 * Passes a channel id straight to the repository and returns its account flow. No blank check or
 * stored-id fallback is applied.
 */
package app.domain.account

import app.repository.AccountRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import kotlinx.coroutines.flow.Flow

class ObserveAccountUseCase(
    private val accountRepository: AccountRepository
) {
    fun observeAccount(channelId: String): Flow<Result<Account>> {
        return accountRepository.observeAccount(channelId)
    }
}
