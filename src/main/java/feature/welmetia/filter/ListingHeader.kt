/*
 * Pairs each promotion sorting attribute and direction with the string resource that labels it.
 * The label can be read only inside composition, through fullName, while attribute and order are
 * plain values for the listing query.
 */
package feature.welmetia.filter

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute

/** The orders that the promotion listings offer (the sort sheet lists them), each an attribute with a direction. */
enum class ListingHeader(
    val attribute: PromotionSortingAttribute,
    val order: SortingOrder,
    @StringRes private val nameRes: Int,
) {
    TimeStartedDescending(PromotionSortingAttribute.TimeStarted, SortingOrder.Descending, R.string.promotion_sort_started_newest),
    TimeStartedAscending(PromotionSortingAttribute.TimeStarted, SortingOrder.Ascending, R.string.promotion_sort_started_oldest),
    NameAscending(PromotionSortingAttribute.Name, SortingOrder.Ascending, R.string.promotion_sort_name_a_z),
    NameDescending(PromotionSortingAttribute.Name, SortingOrder.Descending, R.string.promotion_sort_name_z_a),
    ;

    /**
     * Resolved from nameRes on every read during composition, so the text follows the current
     * resources; calling it outside a composable does not compile.
     */
    val fullName: String
        @Composable get() = stringResource(nameRes)

    companion object {
        // New listings start on the newest-started order, TimeStartedDescending.
        fun default() = TimeStartedDescending
    }
}
