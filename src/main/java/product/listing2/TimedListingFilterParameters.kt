package product.listing2

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import org.threeten.bp.ZonedDateTime

/**
 * Adds timeStarted and timeEnded to the base filters. Equality is inherited and compares only the
 * base fields. preorderOptions comes after the times, so positional arguments differ from the base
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
) : ProductListingFilterParameters(query, sortingAttribute, sortingOrder, statuses, giftGroups, giftOptions, preorderOptions)
