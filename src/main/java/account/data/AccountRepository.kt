/*
 * Declares storage for account entities keyed by a channel id string. Suspend calls do one-shot
 * reads and writes, while the Flow-returning calls let callers observe the account list or a
 * single account, and the single-account streams may emit null.
 */
package account.data

import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    suspend fun saveAccounts(accounts: List<AccountEntity>)
    fun observeAccounts(): Flow<List<AccountEntity>>
    suspend fun getAccounts(): List<AccountEntity>
    fun observeAccountChanges(channelId: String): Flow<AccountEntity?>
    fun observeAccount(channelId: String): Flow<AccountEntity?>
    suspend fun getAccount(channelId: String): AccountEntity?
    suspend fun updatePushNotificationSetting(channelId: String, value: PushNotificationSetting)
    suspend fun updateAccount(account: AccountEntity)
    suspend fun removeAccount(channelId: String)
    suspend fun deleteAll()
}
