/*
 * Click action that passes the fragment and the account fixed at construction to
 * AccountListFragment.selectAccountOf.
 */
package com.linecorp.renvizo.account.presentation

import com.linecorp.renvizo.core.model.account.Account

internal class UnlinkAccountAction(
    private val fragment: AccountListFragment,
    private val account: Account,
) : () -> Unit {
    override fun invoke() {
        AccountListFragment.selectAccountOf(fragment, account)
    }
}
