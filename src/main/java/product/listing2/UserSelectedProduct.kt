/*
 * Snapshot of a product the user picked: identity, gift and preorder options, gift groups,
 * storefront visibility and status, with value equality over all seven fields. It can be built
 * directly or from a ProductListingItem, and equals, hashCode and toString all include the private
 * gift group list.
 */
package product.listing2

import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class UserSelectedProduct(
    val id: Long,
    val name: String,
    val giftOption: GiftOption,
    val preorderOption: PreorderOption,
    private val giftGroupIds: List<Long>,
    val visibleAtStorefront: Boolean,
    val status: Product.Status,
) {
    /**
     * Copies the listing item's fields but always sets giftGroupIds to an empty list. The result
     * therefore equals a product built with the primary constructor only when that product also
     * has no gift group ids.
     */
    constructor(product: ProductListingItem) : this(
        id = product.id,
        name = product.name,
        giftOption = product.giftOption,
        preorderOption = product.preorderOption,
        giftGroupIds = emptyList(),
        visibleAtStorefront = product.isVisibleAtStorefront,
        status = product.status,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSelectedProduct) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (giftOption != other.giftOption) return false
        if (preorderOption != other.preorderOption) return false
        if (giftGroupIds != other.giftGroupIds) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, over the same fields equals
     * compares, so equal products hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + giftOption.hashCode()
        result = 31 * result + preorderOption.hashCode()
        result = 31 * result + giftGroupIds.hashCode()
        result = 31 * result + visibleAtStorefront.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSelectedProduct(id=$id, name=$name, giftOption=$giftOption, preorderOption=$preorderOption, giftGroupIds=$giftGroupIds, visibleAtStorefront=$visibleAtStorefront, status=$status)"
    }
}
