/*
 * Stores the active channel through ChannelPreferences. The ChannelId overload unwraps its value
 * and delegates to the string version, so both return the same Result.
 */
package app.user.usecase

import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result

class SetActiveChannelUseCase(private val channelPreferences: ChannelPreferences) {

    suspend fun setActiveChannel(channelId: String): Result<Unit> =
        channelPreferences.updateChannel(channelId)

    suspend fun setActiveChannel(channelId: com.linecorp.renvizo.core.model.account.ChannelId): Result<Unit> =
        setActiveChannel(channelId.value)
}
