package promotion

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.ZonedDateTime

/** The listing filter as the listing view model builds it: the search text, sort, time range and the tab's statuses. */
fun PromotionListingFilter(
    query: String?,
    sortAttribute: PromotionSortingAttribute,
    sortOrder: SortingOrder,
    timeStarted: ZonedDateTime?,
    timeEnded: ZonedDateTime?,
    tags: Collection<PromotionStatus>,
): PromotionListingFilter = PromotionListingFilterParameters(query, sortAttribute, sortOrder, timeStarted, timeEnded, tags.toList())
