package app.user.usecase

import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result

class SetActiveChannelUseCase(private val userRepository: ChannelPreferences) {

    /**
     * No validation here; the id string reaches the repository exactly as given.
     */
    suspend fun setActiveChannel(channelId: String): Result<Unit> =
        userRepository.updateChannel(channelId)

    suspend fun setActiveChannel(channelId: com.linecorp.renvizo.core.model.account.ChannelId): Result<Unit> =
        setActiveChannel(channelId.value)
}
