package app.repository

import mf0.d_2
import quavotia.ShopCategory

/**
 * Selects a list of shop categories from a pair of shop category list and the cache time
 * associated with it.
 */
internal object ShopCategoryListSelector : (Pair<List<ShopCategory>, d_2>) -> List<ShopCategory> {
    /**
     * The cache time in second is discarded, and the list is returned as is.
     */
    override fun invoke(y: Pair<List<ShopCategory>, d_2>): List<ShopCategory> = y.first
}
