package product.listing.ui

import com.linecorp.oaplus.core.model.data.product.ProductListingItem

/**
 * Action handlers for a product list.
 *
 * @property onItemClick Click handler for individual items
 * @property onItemCheckedChange Checked state change handler for an item
 * @property onItemLongClick Long click handler (optional, by default creates no action)
 * @property onItemOptionClick Option menu click handler
 * @property onPullRefresh Pull-to-refresh handler (optional)
 * @property onSortBottomSheetRequest Request to show sort bottom sheet
 */
class LazyProductListActions(
    val onItemClick: (ProductListingItem) -> Unit,
    val onItemLongClick: ItemLongClickListener = ItemLongClickListener { null },
    val onItemOptionClick: (ProductListingItem) -> Unit,
    val onItemCheckedChange: (ProductListingItem, Boolean) -> Unit,
    val onPullRefresh: (() -> Unit)? = null,
    val onSortBottomSheetRequest: () -> Unit,
) {
    // Two instances are equal only when all six handlers compare equal. Two null onPullRefresh
    // values match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other runtime class, including subclasses.
        if (javaClass != other?.javaClass) return false

        other as LazyProductListActions

        if (onItemClick != other.onItemClick) return false
        if (onItemLongClick != other.onItemLongClick) return false
        if (onItemOptionClick != other.onItemOptionClick) return false
        if (onItemCheckedChange != other.onItemCheckedChange) return false
        if (onPullRefresh != other.onPullRefresh) return false
        if (onSortBottomSheetRequest != other.onSortBottomSheetRequest) return false

        return true
    }

    // Uses the same fields in the same order as equals, each step multiplied by 31; a null
    // onPullRefresh adds 0, so equal instances hash alike.
    override fun hashCode(): Int {
        var result = onItemClick.hashCode()
        result = 31 * result + onItemLongClick.hashCode()
        result = 31 * result + onItemOptionClick.hashCode()
        result = 31 * result + onItemCheckedChange.hashCode()
        result = 31 * result + (onPullRefresh?.hashCode() ?: 0)
        result = 31 * result + onSortBottomSheetRequest.hashCode()
        return result
    }

    /**
     * Callback interface for long click behavior
     */
    fun interface ItemLongClickListener {
        /**
         * Returns the action to run for this item, or null for no long-click action; the default
         * listener always returns null.
         */
        fun createLongClickAction(item: ProductListingItem): (() -> Unit)?
    }
}
