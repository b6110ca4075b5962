/*
 * Lists the columns of the monthly traffic acquisition table and pairs each column with the
 * attribute it sorts by; SourceName has none. Composable getters read each column's description
 * and full name from string resources. The companion maps a sorting attribute back to its column,
 * and maps a possibly null column to the value sent for tracking.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import app.resources.set2.R
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import androidx.compose.ui.res.stringResource

internal enum class MonthlyTrafficAcquisitionColumns(val sortingAttribute: MonthlyTrafficAcquisitionSortingAttribute?) {
    SourceName(null),
    Visitor(MonthlyTrafficAcquisitionSortingAttribute.TotalVisitor),
    View(MonthlyTrafficAcquisitionSortingAttribute.TotalVisit),
    AddToCart(MonthlyTrafficAcquisitionSortingAttribute.TotalAddToCart),
    PlaceOrder(MonthlyTrafficAcquisitionSortingAttribute.TotalOrder),
    ConversionValue(MonthlyTrafficAcquisitionSortingAttribute.TotalConversionValue);

    val description: String
        /**
         * This getter must be read inside a composition, because stringResource is composable.
         */
        @Composable
        get() {
            val stringId: Int = when (this) {
                SourceName -> R.string.sourceNameDescription
                Visitor -> R.string.visitorDescription
                View -> R.string.viewDescription
                AddToCart -> R.string.addToCartDescription
                PlaceOrder -> R.string.placeOrderDescription
                ConversionValue -> R.string.conversionValueDescription
            }
            return stringResource(stringId)
        }

    val fullName: String
        @Composable
        get() {
            val stringId: Int = when (this) {
                SourceName -> R.string.sourceNameFullName
                Visitor -> R.string.visitorFullName
                View -> R.string.viewFullName
                AddToCart -> R.string.addToCartFullName
                PlaceOrder -> R.string.placeOrderFullName
                ConversionValue -> R.string.conversionValueFullName
            }
            return stringResource(stringId)
        }

    companion object {
        /**
         * Returns null when no column carries the attribute; SourceName's attribute is null, so it
         * is never returned here.
         */
        fun fromSortingAttribute(attr: MonthlyTrafficAcquisitionSortingAttribute) =
            MonthlyTrafficAcquisitionColumns.entries.find { it.sortingAttribute == attr }

        /**
         * This is an extension on a nullable column, so both null and SourceName fall to the else
         * branch and give "none". The tracking strings are written out by hand rather than taken
         * from the attribute: for example, PlaceOrder gives "total_place_order" although its
         * attribute is TotalOrder.
         */
        val MonthlyTrafficAcquisitionColumns?.trackingSortByValue: String
            get() {
                val value: String
                when (this) {
                    Visitor -> value = "total_visitor"
                    View -> value = "total_visit"
                    AddToCart -> value = "total_add_to_cart"
                    PlaceOrder -> value = "total_place_order"
                    ConversionValue -> value = "conversion_val"
                    else -> value = "none"
                }
                return value
            }
    }
}
