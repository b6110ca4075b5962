/*
 * Defines the sort keys of a payment method table. Each key maps to a string resource id whose
 * label is read through stringResource during composition, and to a fixed click tracking value.
 * The empty companion lets extensions be declared on SortAttribute.Companion.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.Strings

internal enum class SortAttribute {
    MethodName,
    UsageRate;

    private val fullNameResId: Int
        get() = when (this) {
            MethodName -> Strings.sort_method_name
            UsageRate -> Strings.sort_usage_rate
        }

    val fullName: String
        @Composable
        get() = stringResource(fullNameResId)

    fun trackingValue(): String =
        when (this) {
            MethodName -> "click_col_sort_method_name"
            UsageRate -> "click_col_sort_usage_rate"
        }

    companion object

}
