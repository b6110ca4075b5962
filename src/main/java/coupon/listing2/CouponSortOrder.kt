/*
 * Ties each sort choice in the coupon listings to the attribute and direction it sorts by and to a
 * string resource for its label; the companion supplies the starting choice and the offered list.
 */
package coupon.listing2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.coupon.SortingAttribute

/** The orders that the coupon listings offer (SortOptionsInitializer's four), each an attribute with a direction. */
enum class CouponSortOrder(
    val attribute: SortingAttribute,
    val order: SortingOrder,
    @StringRes private val nameRes: Int,
) {
    CouponCodeAscending(SortingAttribute.CouponCode, SortingOrder.Ascending, R.string.coupon_sort_code_a_z),
    CouponCodeDescending(SortingAttribute.CouponCode, SortingOrder.Descending, R.string.coupon_sort_code_z_a),
    TimeStartedDescending(SortingAttribute.TimeStarted, SortingOrder.Descending, R.string.coupon_sort_started_newest),
    TimeStartedAscending(SortingAttribute.TimeStarted, SortingOrder.Ascending, R.string.coupon_sort_started_oldest),
    ;

    val fullName: String
        /**
         * Reads a resource, so it can only be called during composition.
         */
        @Composable get() = stringResource(nameRes)

    companion object {
        // Newest start time first.
        fun default() = TimeStartedDescending

        fun defaultOptions(): List<CouponSortOrder> = SortOptionsInitializer()
    }
}
