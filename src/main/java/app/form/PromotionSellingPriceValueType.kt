/*
 * Names the two ways a promotion selling price can be entered, a fixed amount or a percentage.
 * fullName and tabName are @Composable getters, readable only during composition, that resolve
 * string resources for the current locale. typeKey is a plain getter usable anywhere.
 */
package app.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

enum class PromotionSellingPriceValueType {
    Absolute,
    Percentage;

    val fullName: String
        @Composable
        get() = stringResource(
            when (this) {
                Absolute -> R.string.price_type_absolute_full_name
                Percentage -> R.string.price_type_percentage_full_name
            }
        )

    val tabName: String
        @Composable
        get() = stringResource(
            when (this) {
                Absolute -> R.string.price_type_absolute_tab_name
                Percentage -> R.string.price_type_percentage_tab_name
            }
        )

    /**
     * Fixed lowercase keys that do not change with the locale, unlike the resource-based names
     * above.
     */
    val typeKey: String
        get() = when (this) {
            Absolute -> "price"
            Percentage -> "percent"
        }
}
