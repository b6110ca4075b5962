package onboarding2

import app.account.isNotBlank
import app.repository.CacheRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.model.account.ChannelId

/**
 * Marks the Welcome screen as shown for a channel, resolving the channel id the same way as the
 * seller verification use case.
 */
class MarkWelcomeScreenAppearanceUseCase(
    private val gettingStartedRepository: CacheRepository,
    private val userRepository: ChannelPreferences,
    ) {
    /**
     * Records that the Welcome screen has appeared for a channel.
     *
     * If [channelId] is null, the use case will attempt to resolve it from the current user's
     * stored channel preferences. The resolved channel id must pass the validity check,
     * otherwise an IllegalArgumentException is thrown.
     *
     * @param channelId Optional explicit channel identifier; when null the method will use the
     *                  channel id stored in [userRepository].
     * @throws IllegalArgumentException if the resolved channel id is not valid.
     */
    suspend operator fun invoke(channelId: ChannelId? = null) {
        // The stored id is a fallback, read only when no explicit id is given.
        val resolvedId = channelId ?: userRepository.getChannelId()
        // Fails with IllegalArgumentException before clearCachedData, so no invalid id reaches the
        // repository.
        require(resolvedId.isNotBlank())
        gettingStartedRepository.clearCachedData(resolvedId)
    }
}
