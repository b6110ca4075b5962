package app.account

import com.linecorp.renvizo.core.model.account.Account

/**
 * Pairs the accounts to show with whether unlinked accounts also exist.
 */
data class AccountListing(
    val accounts: List<Account>,
    val hasUnlinkedAccounts: Boolean
) {
    /** The accounts, as the account list reads them. */
    val result: List<Account> get() = accounts
}
