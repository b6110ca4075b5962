/*
 * Coroutine body that copies the latest account listing into the shared snapshot list and forwards
 * errors to the fragment. On success it replaces the list contents, calls lazyListState.L(0) only
 * on the first non-empty load, and sets loadingState from hasUnlinkedAccounts. On an error it
 * passes the throwable to fragment.handleCommonError. The scope argument is not used.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import app.account.AccountListing

internal class AccountListLoadCoroutine(
    private val fragment: AccountListFragment,
    private val accountListingState: State<Result<AccountListing>>,
    private val accounts: SnapshotStateList<Account>,
    private val lazyListState: LazyListState,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadingResult = accountListingState.value

        if (loadingResult is Result.Success) {
            // This must be captured before clear(). Checked afterwards, the list would always be
            // empty, and the first-load branch would fire on every success.
            val listLoadingFromScratch = accounts.isEmpty()
            val loadedAccountListing = (loadingResult as Result.Success<AccountListing>).data
            accounts.clear()
            accounts.addAll(loadedAccountListing.accounts)
            if (listLoadingFromScratch && loadedAccountListing.accounts.isNotEmpty()) {
                // Scroll back to the first item once the first accounts arrive
                lazyListState.L(0)
            }
            // loadingState becomes true exactly when the listing reports unlinked accounts. On a
            // non-success result it keeps its previous value.
            loadingState.value = loadedAccountListing.hasUnlinkedAccounts
        }

        // The state is read a second time, so the error branch checks whatever value it holds now
        // rather than the one handled above.
        val latestResult = accountListingState.value
        if (latestResult is Result.Error) {
            fragment.handleCommonError(latestResult.throwable)
        }
    }
}
