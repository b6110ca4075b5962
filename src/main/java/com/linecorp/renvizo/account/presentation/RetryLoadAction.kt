/*
 * On click, asks the fragment's view model for its account list loader and calls retry() on it.
 */
package com.linecorp.renvizo.account.presentation

internal class RetryLoadAction(
    private val fragment: AccountListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment
            .accountListViewModel
            .accountListLoader()
            .retry()
    }
}
