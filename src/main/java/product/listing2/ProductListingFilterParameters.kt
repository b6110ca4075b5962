/*
 * Carries a product listing's text query, sort and attribute filters as nullable fields, compared
 * by value. equals accepts only objects of the exact same runtime class, so a subclass instance
 * never equals a base instance. hashCode mixes the same seven fields, so equal objects hash alike.
 */
package product.listing2

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute

open class ProductListingFilterParameters(
    val query: String?,
    val sortingAttribute: ProductSortingAttribute?,
    val sortingOrder: SortingOrder?,
    val statuses: List<Product.MobileActiveStatus>?,
    val giftGroups: List<Long>?,
    val giftOptions: List<GiftOption>?,
    val preorderOptions: List<PreorderOption>?,
) {
    /**
     * True only when the query is null or blank and statuses, giftGroups and giftOptions are each
     * non-null and non-empty; sorting fields and preorderOptions are not consulted. Example: query
     * "" with one status, one gift group and one gift option gives true, while an empty
     * giftOptions list gives false.
     */
    open fun hasOnlyAttributeFilters(): Boolean {
        return query.isNullOrBlank() && statuses.isNullOrEmpty().not() && giftGroups.isNullOrEmpty().not() && giftOptions.isNullOrEmpty().not()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductListingFilterParameters

        if (query != other.query) return false
        if (sortingAttribute != other.sortingAttribute) return false
        if (sortingOrder != other.sortingOrder) return false
        if (statuses != other.statuses) return false
        if (giftGroups != other.giftGroups) return false
        if (giftOptions != other.giftOptions) return false
        if (preorderOptions != other.preorderOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        result = 31 * result + (sortingAttribute?.hashCode() ?: 0)
        result = 31 * result + (sortingOrder?.hashCode() ?: 0)
        result = 31 * result + (statuses?.hashCode() ?: 0)
        result = 31 * result + (giftGroups?.hashCode() ?: 0)
        result = 31 * result + (giftOptions?.hashCode() ?: 0)
        result = 31 * result + (preorderOptions?.hashCode() ?: 0)
        return result
    }
}
