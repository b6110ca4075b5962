/*
 * Holds the callbacks of a lazy coupon list in one object whose equality compares all five
 * callbacks by their own equals. Two holders built from equal callbacks count as equal.
 */
package coupon.listing

import com.linecorp.renvizo.core.model.coupon.CouponItem

internal class LazyCouponListActions(
    val onItemClick: (CouponItem) -> Unit,
    val onItemLongClick: ItemOptionFactory,
    val onItemOptionClick: ItemOptionFactory,
    val onPullRefresh: () -> Unit,
    val onSortBottomSheetRequest: () -> Unit,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyCouponListActions

        if (onItemClick != other.onItemClick) return false
        if (onItemLongClick != other.onItemLongClick) return false
        if (onItemOptionClick != other.onItemOptionClick) return false
        if (onPullRefresh != other.onPullRefresh) return false
        if (onSortBottomSheetRequest != other.onSortBottomSheetRequest) return false

        return true
    }

    /**
     * Combines the same five callbacks as equals, in the same order, so equal holders always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = onItemClick.hashCode()
        result = 31 * result + onItemLongClick.hashCode()
        result = 31 * result + onItemOptionClick.hashCode()
        result = 31 * result + onPullRefresh.hashCode()
        result = 31 * result + onSortBottomSheetRequest.hashCode()
        return result
    }

    /**
     * Maps a coupon item to a no-argument action, and serves both long-click and option-click.
     */
    interface ItemOptionFactory {
        fun optionClickFor(item: CouponItem): () -> Unit
    }
}
