/*
 * Declares a channel's onboarding cache: whether the seller-verification and welcome screens must
 * show, the cached summary, and suspending calls that record each screen's appearance or purge
 * data. Each default method forwards to one abstract member, and the ChannelId overloads pass on
 * channelId.value, so implementors only supply the abstract ones.
 */
package app.repository

import cache.CachedSummary
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

interface CacheRepository {

    fun mustShowSellerVerificationScreen(channelId: String): Flow<Boolean>

    fun getOnboardingInfo(channelId: String): Flow<Result<CachedSummary>>

    suspend fun markSellerVerificationScreenAppearance(channelId: String?)

    fun mustShowWelcomeScreen(channelId: String): Flow<Boolean>

    suspend fun markWelcomeScreenAppearance(channelId: String?)

    fun observeCacheFlag(channelId: String): Flow<Boolean> = mustShowSellerVerificationScreen(channelId)

    fun observeCachedSummary(channelId: String): Flow<Result<CachedSummary>?> = getOnboardingInfo(channelId)

    suspend fun purgeCachedData(channelId: String? = null)

    /**
     * Refreshing, as defined here, records the seller-verification screen appearance for this id.
     */
    suspend fun refreshCachedData(channelId: String): Unit = markSellerVerificationScreenAppearance(channelId)

    fun observeCacheState(channelId: String): Flow<Boolean> = mustShowWelcomeScreen(channelId)

    /**
     * Clearing, as defined here, records the welcome screen appearance for this id.
     */
    suspend fun clearCachedData(channelId: String) = markWelcomeScreenAppearance(channelId)

    /** The same streams for a channel given by its id type; the summary emits once one is cached. */
    fun observeCachedSummary(channelId: ChannelId): Flow<Result<CachedSummary>> =
        observeCachedSummary(channelId.value).filterNotNull()

    fun observeCacheFlag(channelId: ChannelId): Flow<Boolean> = observeCacheFlag(channelId.value)

    fun observeCacheState(channelId: ChannelId): Flow<Boolean> = observeCacheState(channelId.value)

    suspend fun refreshCachedData(channelId: ChannelId) = refreshCachedData(channelId.value)

    suspend fun clearCachedData(channelId: ChannelId) = clearCachedData(channelId.value)
}
