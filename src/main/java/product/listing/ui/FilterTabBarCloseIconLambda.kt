/*
 * Draws the close-circle icon for a filter tag. Its content description is null, so accessibility
 * services treat the icon as decorative.
 */
package product.listing.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.component.TagCloseIcon
import app.product.di.DrawableIds

internal object FilterTabBarCloseIconLambda {
    @Composable
    fun renderCloseIcon(scope: TagCloseIcon) {
        Icon(
            painter = painterResource(DrawableIds.img_close_circle),
            contentDescription = null,
        )
    }
}
