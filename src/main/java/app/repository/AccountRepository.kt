/*
 * Declares access to accounts: a one-off version message for a version and agency name, flows of
 * one account or of an account listing filtered by agency lists, and suspend lookups of all
 * accounts or of one by channel. The two members at the end forward to the main calls using their
 * default arguments.
 */
package app.repository

import app.account.AccountListing
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow

public interface AccountRepository {
    public suspend fun getVersionMessage(
        versionName: String,
        agencyName: String,
    ): String

    public fun getAccounts(
        channelId: ChannelId,
        accountAgencies: List<String> = defaultAccountAgencies(),
    ): Flow<Result<Account>>

    public fun getAccountsForListing(
        accountAgencies: List<String> = defaultAccountAgencies(),
        unlinkedAccountAgency: String = "th-linemyshop",
    ): Flow<Result<AccountListing>>

    public suspend fun getAllAccounts(): List<Account>

    public suspend fun getAccount(channelId: ChannelId): Account?

    /** A channel's account, for a channel id given as text. */
    public fun observeAccount(channelId: String): Flow<Result<Account>> = getAccounts(ChannelId(channelId))

    /** The account listing with the default agencies. */
    public fun getAccounts(): Flow<Result<AccountListing>> = getAccountsForListing()
}
