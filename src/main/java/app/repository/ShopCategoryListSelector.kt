package app.repository

import org.threeten.bp.Instant
import quavotia.ShopCategory

/**
 * Selects a list of shop categories from a pair of shop category list and the cache time
 * associated with it.
 */
internal object ShopCategoryListSelector : (Pair<List<ShopCategory>, Instant>) -> List<ShopCategory> {
    /**
     * The cache time in second is discarded, and the list is returned as is.
     */
    override fun invoke(y: Pair<List<ShopCategory>, Instant>): List<ShopCategory> = y.first
}
