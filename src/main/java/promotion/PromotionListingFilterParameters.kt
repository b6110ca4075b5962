/*
 * Carries a promotion listing's search text, sort attribute and order, an optional start and end
 * window and the statuses to keep. The query and both times may be null. Equality, hashing and the
 * printed form are written by hand over all six fields, so two filters built from the same choices
 * are equal and hash alike.
 */
package promotion

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.ZonedDateTime

class PromotionListingFilterParameters(
    val searchQuery: String?,
    val sortingAttribute: PromotionSortingAttribute,
    val sortingOrder: SortingOrder,
    val timeStarted: ZonedDateTime?,
    val timeEnded: ZonedDateTime?,
    val statuses: List<PromotionStatus>) {

    /**
     * statuses is compared as a List, which counts order, so the same statuses given in another
     * order make an unequal filter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionListingFilterParameters) return false

        if (searchQuery != other.searchQuery) return false
        if (sortingAttribute != other.sortingAttribute) return false
        if (sortingOrder != other.sortingOrder) return false
        if (timeStarted != other.timeStarted) return false
        if (timeEnded != other.timeEnded) return false
        if (statuses != other.statuses) return false

        return true
    }

    override fun hashCode(): Int {
        // A null query, start or end adds 0 to the hash, which keeps it consistent with equals,
        // where two nulls match; a filter with every nullable field null still hashes by its sort
        // settings and statuses.
        var result = searchQuery?.hashCode() ?: 0
        result = 31 * result + sortingAttribute.hashCode()
        result = 31 * result + sortingOrder.hashCode()
        result = 31 * result + (timeStarted?.hashCode() ?: 0)
        result = 31 * result + (timeEnded?.hashCode() ?: 0)
        result = 31 * result + statuses.hashCode()
        return result
    }

    override fun toString(): String =
        "PromotionListingFilterParameters(searchQuery=$searchQuery, sortingAttribute=$sortingAttribute, sortingOrder=$sortingOrder, timeStarted=$timeStarted, timeEnded=$timeEnded, statuses=$statuses)"
}

/** The listing's filter, under the name the repository, its remote mediator and the use case take it by. */
typealias PromotionListingFilter = PromotionListingFilterParameters
