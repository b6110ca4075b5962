/*
 * Keys each account by its id and ignores the index, so an item's identity follows the account
 * rather than its position in the list.
 */
package com.linecorp.renvizo.account.presentation

import com.linecorp.renvizo.core.model.account.Account

internal object AccountIdKeySelector : (Int, Account) -> Any? {
    fun getAccountKey(
        index: Int,
        account: Account,
    ): Any? {
        return account.id
    }

    override fun invoke(
        index: Int,
        account: Account,
    ): Any? = getAccountKey(index, account)
}
