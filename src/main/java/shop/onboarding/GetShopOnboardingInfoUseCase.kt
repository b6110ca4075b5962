/*
 * Resolves a channel id, defaulting to the stored one, and returns the cached onboarding-info
 * stream for it; the no-argument overload waits for the first Success and wraps it, or any
 * exception, in kotlin.Result.
 */
package shop.onboarding

import app.repository.CacheRepository
import app.repository.ChannelPreferences
import channel.isValid
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import gq.ShopOnboardingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetShopOnboardingInfoUseCase(
    private val repository: CacheRepository,
    private val userRepository: ChannelPreferences,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
    ): Flow<Result<ShopOnboardingInfo>> {
        val channelId2 = channelId ?: userRepository.getChannelId ()
        // An invalid id throws IllegalArgumentException before any stream is requested.
        require(channelId2.isValid())
        return repository.observeCachedSummary(channelId2)
    }

    /** The channel's current onboarding info: the first successful value of the stream. */
    suspend operator fun invoke(): kotlin.Result<ShopOnboardingInfo> = runCatching {
        (invoke(null).first { it is Result.Success } as Result.Success).data
    }
}
