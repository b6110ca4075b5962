package onboarding2

import app.account.isNotBlank
import app.repository.CacheRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.model.account.ChannelId

/**
 * Records that the seller verification screen has appeared for a channel.
 *
 * The channel id is either the one passed in or, when none is given, the one stored
 * in [userRepository]; it must pass the validity check before the repository is updated.
 */
class MarkSellerVerificationScreenAppearanceUseCase(
    private val gettingStartedRepository: CacheRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * Records that the seller verification screen has appeared for a channel.
     *
     * @param channelId Optional channel identifier. If null, the channel id stored in [userRepository] is used.
     * @throws IllegalArgumentException if the resolved channel id is not valid.
     */
    suspend operator fun invoke(channelId: ChannelId? = null) {
        // An explicit id takes precedence; the stored id is read only when the caller passes none.
        val resolvedId = channelId ?: userRepository.getChannelId()
        // Runs before any repository call, so an invalid id throws IllegalArgumentException and
        // the cache is left untouched.
        require(resolvedId.isNotBlank())
        gettingStartedRepository.refreshCachedData(channelId = resolvedId)
    }
}
