/*
 * Names the two attributes the view-by-product report sorts by, giving each a localized label,
 * readable only during composition, and a fixed tracking string.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

enum class RealTimeViewByProductSortingAttribute {
    ProductName,
    TotalVisit;

    val fullName: String
        @Composable get() = stringResource(
            when (this) {
                ProductName -> R.string.v2_product_name_title_text
                TotalVisit -> R.string.v2_number_of_visitors_text
            }
        )

    companion object {
        // Declared on the nullable type so that a state with no sort chosen still tracks, as none.
        val RealTimeViewByProductSortingAttribute?.trackingSortByValue: String
            get() = when (this) {
                ProductName -> "product_name"
                TotalVisit -> "total_visit"
                null -> "none"
            }
    }
}

/** The view-by-product sort attribute under the name that its view model and screen give it. */
typealias RealTimeProductSortingAttribute = RealTimeViewByProductSortingAttribute
