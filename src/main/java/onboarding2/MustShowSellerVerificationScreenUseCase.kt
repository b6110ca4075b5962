package onboarding2

import app.account.isNotBlank
import app.repository.CacheRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow

/**
 * Decides whether the Seller Verification screen should be shown for a channel.
 */
class MustShowSellerVerificationScreenUseCase(
    private val gettingStartedRepository: CacheRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * Determines whether the Seller Verification Screen should be shown for the given channel.
     *
     * @param channelId Optional channel identifier. If null, the current channel id is retrieved from the user repository.
     * @return a stream of values telling whether the Seller Verification Screen should be shown.
     * @throws IllegalArgumentException if the resolved channel identifier is not valid.
     */
    suspend operator fun invoke(channelId: ChannelId? = null): Flow<Boolean> {
        val resolvedId = channelId ?: userRepository.getChannelId()
        // The check runs once, when invoke is called, before the returned value is obtained from
        // the repository.
        require(resolvedId.isNotBlank())
        return gettingStartedRepository.observeCacheFlag(channelId = resolvedId)
    }

    /** For onboarding info already at hand: shown when the seller verification (OTP) is the next step and it was not shown before. */
    suspend operator fun invoke(info: gq.ShopOnboardingInfo): Boolean = info.isOtpNext && invoke().first()
}
