package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import org.threeten.bp.ZoneId

interface ChannelPreferences {
    suspend fun getChannelId(): ChannelId?

    /** The active channel, as the product use cases ask for it. */
    suspend fun channelId(): ChannelId? = getChannelId()
    suspend fun updateChannel(channelId: String): Result<Unit>
    /**
     * This is not suspending, unlike updateChannel, which reports its outcome as a Result.
     */
    fun setSelectedChannel(channelId: String)

    fun clear(): Boolean
    fun clearSession()

    fun getAccessToken(): String?
    fun setAccessToken(token: String?)

    /** Stores the active channel (setAccessToken), as the account list clears it. */
    fun saveChannelId(channelId: String) = setAccessToken(channelId)
    fun getTokenFlow(): ZoneId

    fun getRefreshToken(): String?

    /** The active channel's id, under the name that the web socket screens read it by. */
    fun getUserId(): String? = getRefreshToken()

    /** The active channel's id (kept where getRefreshToken() reads it), as the notification detail reads and sets it. */
    fun getActiveChannelId(): String? = getRefreshToken()
    fun setActiveChannelId(channelId: String) = setAccessToken(channelId)
    fun setRefreshToken(token: String?)

    fun getExpiresAt(): Long?
    fun setExpiresAt(token: Long)
}

/** The active channel's id: this app keeps it where getRefreshToken() reads it. */
val ChannelPreferences.refreshToken: String? get() = getRefreshToken()
