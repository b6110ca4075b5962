package app.repository

import common.isOlderThan
import org.threeten.bp.Instant
import quavotia.ShopCategory

/**
 * Returns true if a new list of shop categories should be fetched from the server, that is
 * when the cached list is missing, empty or expired; false otherwise.
 */
internal class ShopCategoryCacheValidator {
    /**
     * An empty list always forces a fetch, even when its cache time is recent.
     */
    suspend operator fun invoke(cached: Pair<List<ShopCategory>?, Instant?>?): Boolean {
        // If there is no cached pair at all, a fetch is needed.
        val (list, cacheTime) = cached ?: return true
        return list?.isNotEmpty() != true || cacheTime.isOlderThan(MyPaymentRepositoryImpl.getCacheDuration())
    }
}
