/*
 * Keeps the product listing screen's title and icon slots as stored composable lambdas. The title
 * reads a string resource. Each icon lambda draws one drawable and uses its String parameter as
 * the content description.
 */
package app.product.listing

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.AppColors
import app.ui.component.AndroidNavIconButtonScope

object ProductListingComposables {
    /**
     * Title text, resolved from TextIds.listingLabel when it is composed.
     */
    val productListingLambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(
                TextIds.listingLabel,
            ),
        )
    }
    /**
     * Navigation icon; the caller supplies the content description as the lambda argument.
     */
    val productListingLambda2: @Composable AndroidNavIconButtonScope.(String) -> Unit = {
        Icon(
            painter = painterResource(
                DrawableIds.navigationIcon,
            ),
            contentDescription = it,
        )
    }
    /**
     * First action icon, drawn without a tint, like the navigation icon.
     */
    val productListingLambda3: @Composable AndroidNavIconButtonScope.(String) -> Unit = {
        Icon(
            painter = painterResource(
                DrawableIds.firstActionIcon,
            ),
            contentDescription = it,
        )
    }
    /**
     * The only icon here with an explicit tint; the others keep Icon's default tint.
     */
    val productListingLambda4: @Composable AndroidNavIconButtonScope.(String) -> Unit = {
        Icon(
            painter = painterResource(
                DrawableIds.tintedActionIcon,
            ),
            contentDescription = it,
            tint = AppColors.paletteColor26,
        )
    }
    val productListingLambda5: @Composable AndroidNavIconButtonScope.(String) -> Unit = {
        Icon(
            painter = painterResource(
                DrawableIds.secondActionIcon,
            ),
            contentDescription = it,
        )
    }
    val productListingLambda6: @Composable AndroidNavIconButtonScope.(String) -> Unit = {
        Icon(
            painter = painterResource(
                DrawableIds.thirdActionIcon,
            ),
            contentDescription = it,
        )
    }
}
