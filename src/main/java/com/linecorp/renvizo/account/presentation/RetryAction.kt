/*
 * Retry callback that makes the fragment's view model refresh the account listing.
 */
package com.linecorp.renvizo.account.presentation

internal class RetryAction(private val fragment: AccountListFragment) : () -> Unit {
    override fun invoke() {
        fragment.accountListViewModel.accountListing.refresh()
    }
}
