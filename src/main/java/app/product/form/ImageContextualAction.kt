/*
 * Lists the three actions on a product form image and gives each one an icon id, a localized label
 * and a tint.
 */
package app.product.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.AppColors
import androidx.compose.ui.res.stringResource

internal enum class ImageContextualAction {
    SetAsPrimary,
    Change,
    Delete,
    ;

    fun getTitleResId(): Int {
        return when (this) {
            SetAsPrimary -> DrawableIds.setAsPrimaryIcon
            Change -> DrawableIds.changeIcon
            Delete -> DrawableIds.deleteIcon
        }
    }

    /**
     * stringResource reads from the composition, so this getter can only be called from composable
     * code.
     */
    val label: String
        @Composable
        get() {
            val label = stringResource(
                when (this) {
                    SetAsPrimary -> TextIds.setAsPrimaryLabel
                    Change -> TextIds.changeLabel
                    Delete -> TextIds.deleteLabel
                },
            )
            return label
        }

    val tint: Color
        @Composable
        get() {
            // The else branch sends any action other than Delete to paletteColor3, including
            // actions added later. The other when expressions must name each entry.
            val color = when (this) {
                Delete -> AppColors.paletteColor19
                else -> AppColors.paletteColor3
            }
            return color
        }
}
