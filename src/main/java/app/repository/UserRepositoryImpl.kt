/*
 * Keeps the active channel and a few settings in a secure key-value store behind the
 * ChannelPreferences contract. A channel is switched only after the account repository returns an
 * account for it. Setters and getters meet through the companion's string keys, and the key a
 * method passes, not its name, decides which value it touches. Nothing is cached in memory; each
 * read and write goes to the store.
 */
package app.repository

import app.common2.SecurePreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.firstOrNull
import org.threeten.bp.ZoneId

class UserRepositoryImpl(
    private val secureKeyValueStore: SecurePreferences,
    private val accountRepository: AccountRepository,
) : ChannelPreferences{

    /**
     * Removes only the login flag; the channel, timezone and other entries stay.
     */
    override fun clearSession() {
        secureKeyValueStore.removeAll(
            listOf(IS_LOGGED_IN)
        )
    }

    /**
     * Passes on clearAll's Boolean. Unlike clearSession, this does not limit itself to one key.
     */
    override fun clear(): Boolean = secureKeyValueStore.clearAll()

    /**
     * Writes the channel id under ACTIVE_CHANNEL_ID. A null id is stored via orEmpty, and
     * getChannelId treats that blank value as no channel.
     */
    override fun setAccessToken(
        channelId: String?
    ) {
        secureKeyValueStore.putString(
            key  = ACTIVE_CHANNEL_ID,
            value  = channelId.orEmpty()
        )
    }

    /**
     * A null timezone removes the key instead of writing a value, so getTokenFlow finds nothing
     * stored and uses its default argument.
     */
    override fun setRefreshToken(timezone: String?) {
        if (timezone == null) {
            secureKeyValueStore.removeAll(listOf(TIMEZONE))
            return
        }
        secureKeyValueStore.putString(
            key  = TIMEZONE,
            value  = timezone
        )
    }

    /**
     * Reads the value setSelectedChannel writes under SKIP_APP_UPDATE.
     */
    override fun getAccessToken(): String? {
        return secureKeyValueStore.getString(
            key = SKIP_APP_UPDATE
        )
    }

    override fun getExpiresAt(): Long? {
        return secureKeyValueStore.getLong(
            key = SKIP_OS_UPDATE
        )
    }

    /**
     * Reads the same entry as getChannelId, but as the raw string, blank values included.
     */
    override fun getRefreshToken(): String? {
        return secureKeyValueStore.getString(
            key = ACTIVE_CHANNEL_ID
        )
    }

    /**
     * Shares SKIP_OS_UPDATE with getExpiresAt.
     */
    override fun setExpiresAt(expiresAt: Long) {
        secureKeyValueStore.putLong(
            key = SKIP_OS_UPDATE,
            value = expiresAt
        )
    }

    /**
     * ZoneId.of throws DateTimeException for a malformed or unknown zone id, so the stored text
     * must be a valid zone id.
     */
    override fun getTokenFlow(): ZoneId {
        return ZoneId.of(
            secureKeyValueStore.getString(
                key = TIMEZONE,
                defValue  = "Asia/Bangkok"
            )
        )
    }

    override fun setSelectedChannel(version: String) {
        secureKeyValueStore.putString(
            key  = SKIP_APP_UPDATE,
            value  = version
        )
    }

    /**
     * A stored blank string gives null, while 123 gives ChannelId("123").
     */
    override suspend fun getChannelId(): ChannelId? {
        return secureKeyValueStore.getString(ACTIVE_CHANNEL_ID)
            ?.takeIf(String::isNotBlank)
            ?.let(::ChannelId)
    }

    /**
     * Waits for the first Success or Error emission; if it carries no account, this returns an
     * error and the stored channel stays unchanged.
     */
    override suspend fun updateChannel(channelId: String): Result<Unit> {
        val account = accountRepository.getAccounts(ChannelId(channelId))
            .firstOrNull { it is Result.Success || it is Result.Error }
            ?.dataOrNull()

        return if (account != null) {
            // Storing goes through setAccessToken, so later calls to getChannelId and
            // getRefreshToken return this id.
            setAccessToken(channelId)
            Result.Success(Unit)
        } else {
            return Result.Error(
                IllegalArgumentException(
                    "ChannelId (${ChannelId(channelId)}) does not belong to the current user."
                )
            )
        }
    }

    /**
     * These key names are what stored values are found by; renaming one leaves values already
     * stored under the old name unread.
     */
    companion object {
        private const val IS_LOGGED_IN = "isLoggedIn"
        private const val ACTIVE_CHANNEL_ID = "activeChannelId"
        private const val TIMEZONE = "timezone"
        private const val SKIP_APP_UPDATE = "skipAppUpdate"
        private const val SKIP_OS_UPDATE = "skipOSUpdate"
    }
}
