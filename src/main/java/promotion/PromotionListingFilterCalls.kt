package promotion

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import mf0.s_2

/** The listing filter as the listing view model builds it: the search text, sort, time range and the tab's statuses. */
fun PromotionListingFilter(
    query: String?,
    sortAttribute: PromotionSortingAttribute,
    sortOrder: SortingOrder,
    timeStarted: s_2?,
    timeEnded: s_2?,
    tags: Collection<PromotionStatus>,
): PromotionListingFilter = PromotionListingFilterParameters(query, sortAttribute, sortOrder, timeStarted, timeEnded, tags.toList())
