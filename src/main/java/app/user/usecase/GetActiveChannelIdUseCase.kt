/*
 * Exposes the active channel from ChannelPreferences in two ways: as a one-shot flow, and as a
 * suspend call that wraps failures in Result.
 */
package app.user.usecase

import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Get selected active channel id
 */
class GetActiveChannelIdUseCase(private val channelPreferences: ChannelPreferences) {

    /**
     * This is a cold flow: each collection reads the preference again, emits once and then
     * completes.
     */
    fun asFlow(): Flow<ChannelId?> {
        // A blank stored value counts as no active channel
        return flow { emit(channelPreferences.getRefreshToken()?.takeUnless { it.isBlank() }?.let(::ChannelId)) }
    }

    /**
     * An exception from the read becomes Result.Error instead of propagating, and a null id still
     * yields Success.
     */
    suspend fun getActiveChannelId(): Result<ChannelId?> = try {
        val channelId = channelPreferences.getChannelId()
        Result.Success(channelId)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
