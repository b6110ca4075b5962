package promotion.listing

import promotion.PromotionItem

/**
 * Groups the interaction callbacks of the promotion list.
 *
 * @param onItemClick Called when a promotion item row is tapped.
 * @param onItemLongClick Provides an optional callback for a long click on an item.
 * @param onItemOptionClick Provides an optional callback for the option click on an item.
 * @param onPullRefresh Called when the user pulls to refresh the list; may be null.
 * @param onSortBottomSheetRequest Called to request the sort bottom sheet.
 */
public class LazyPromotionListActions(
    val onItemClick: (PromotionItem) -> Unit,
    val onItemLongClick: ItemOptionProvider = ItemOptionProvider { null },
    val onItemOptionClick: ItemOptionProvider = ItemOptionProvider { null },
    val onPullRefresh: (() -> Unit)? = null,
    val onSortBottomSheetRequest: () -> Unit,
) {

    // Each callback is compared with its own equals, which for lambdas is normally reference
    // identity, so two instances match only when they hold the same callback objects.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyPromotionListActions

        if (onItemClick != other.onItemClick) return false
        if (onItemLongClick != other.onItemLongClick) return false
        if (onItemOptionClick != other.onItemOptionClick) return false
        if (onPullRefresh != other.onPullRefresh) return false
        if (onSortBottomSheetRequest != other.onSortBottomSheetRequest) return false

        return true
    }

    // Hashes exactly the fields equals compares, so equal instances always give equal hashes.
    override fun hashCode(): Int {
        var result = onItemClick.hashCode()
        result = 31 * result + onItemLongClick.hashCode()
        result = 31 * result + onItemOptionClick.hashCode()
        // A null onPullRefresh contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (onPullRefresh?.hashCode() ?: 0)
        result = 31 * result + onSortBottomSheetRequest.hashCode()
        return result
    }

    /**
     * Resolves an item to an optional callback.
     */
    public fun interface ItemOptionProvider {

        /**
         * Returns the callback for the specific item, or `null` when the item has none.
         */
        public fun optionActionFor(item: PromotionItem): (() -> Unit)?
    }
}
