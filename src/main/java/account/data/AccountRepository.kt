package account.data

import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import pb0.g_2

/**
 * Local store of accounts keyed by channel id.
 */
interface AccountRepository {
    suspend fun saveAccounts(accounts: List<AccountEntity>)
    fun observeAccounts(): g_2<List<AccountEntity>>
    suspend fun getAccounts(): List<AccountEntity>
    fun observeAccountChanges(channelId: String): g_2<AccountEntity?>
    fun observeAccount(channelId: String): g_2<AccountEntity?>
    /**
     * Nullable: callers must handle a channel id with no stored account.
     */
    suspend fun getAccount(channelId: String): AccountEntity?
    suspend fun updatePushNotificationSetting(channelId: String, value: PushNotificationSetting)
    suspend fun updateAccount(account: AccountEntity)
    suspend fun removeAccount(channelId: String)
    suspend fun deleteAll()
}
