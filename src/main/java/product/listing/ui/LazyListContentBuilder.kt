package product.listing.ui

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds the list content: a leading item, ten repeated items and a trailing item.
 */
object LazyListContentBuilder : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        buildListContent(scope)
    }
    
    /**
     * Emits twelve items in call order: one spacer item, ten divider items, then one spacer-only
     * item.
     */
    private fun buildListContent(scope: LazyListScope) {
        scope.item(
            content = LazyProductListComposables.Instance.spacerItemContent
        )
        scope.items(
            count = 10,
            itemContent = LazyProductListComposables.Instance.dividerItemContent
        )
        scope.item(content = LazyProductListComposables.Instance.spacerOnlyItemContent)
    }
}
