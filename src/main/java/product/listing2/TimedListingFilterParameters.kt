package product.listing2

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import org.threeten.bp.ZonedDateTime

/**
 * Adds timeStarted and timeEnded to the base filters. Equality compares the base fields and both
 * times. preorderOptions comes after the times, so positional arguments differ from the base
 * constructor.
 */
class TimedListingFilterParameters(
    query: String?,
    sortingAttribute: ProductSortingAttribute?,
    sortingOrder: SortingOrder?,
    statuses: List<Product.MobileActiveStatus>?,
    giftGroups: List<Long>?,
    giftOptions: List<GiftOption>?,
    val timeStarted: ZonedDateTime,
    val timeEnded: ZonedDateTime,
    preorderOptions: List<PreorderOption>?,
) : ProductListingFilterParameters(query, sortingAttribute, sortingOrder, statuses, giftGroups, giftOptions, preorderOptions) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is TimedListingFilterParameters && timeStarted == other.timeStarted && timeEnded == other.timeEnded

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + timeStarted.hashCode()) + timeEnded.hashCode()
}
