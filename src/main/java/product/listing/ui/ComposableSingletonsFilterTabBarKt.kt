/*
 * Shared static lambdas for the filter tab bar. lambda1 draws the close icon with a TagCloseIcon
 * receiver, and lambda2 draws the default sort label in a row.
 */
package product.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.component.TagCloseIcon

object ComposableSingletonsFilterTabBarKt {
    @JvmField
    val lambda1: @Composable TagCloseIcon.() -> Unit = { FilterTabBarCloseIconLambda.renderCloseIcon(this) }

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { FilterTabBarSortLabelLambda.renderSortLabel(this) }
}
