/*
 * Returns the repository's account-listing flow unchanged, with no mapping or filtering.
 * Collecting it is left to the caller.
 */
package app.domain.account

import app.account.AccountListing
import app.repository.AccountRepository
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class ObserveAccountSummaryUseCase(
    private val accountRepository: AccountRepository
) {
    fun observeAccountSummary(): Flow<Result<AccountListing>> {
        return accountRepository.getAccounts()
    }
}
