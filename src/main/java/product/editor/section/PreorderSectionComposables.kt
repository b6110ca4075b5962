/*
 * Holds composable pieces for the pre-order section: a warning banner saying pre-order cannot be
 * turned on, and a tinted section icon. The banner lambda builds on the icon and message lambdas,
 * reading both when it composes.
 */
package product.editor.section

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.product.di.DrawableIds
import app.ui.AppBarScope
import app.ui.AppColors
import app.ui.component.NoticeBannerCard
import app.ui.component.Severity

internal object PreorderSectionComposables {
    var Lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.warningIcon),
            contentDescription = null
        )
    }

    /**
     * Takes an AppBarScope receiver so it fits the banner's content parameter, and its message is
     * fixed text, not a string resource.
     */
    var Lambda2: @Composable AppBarScope.() -> Unit = {
        Text(
            text = "Cannot activated the pre-order feature because your shop is not a “ร้านแนะนำ” shop. Please change the product to a “Normal” to continue selling this product."
        )
    }

    /**
     * Can only run inside an AnimatedVisibilityScope, such as AnimatedVisibility content, and
     * passes null as the banner's second argument.
     */
    var Lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        NoticeBannerCard(
            Lambda1,
            null,
            content = Lambda2,
            severity = Severity.Warning
        )
    }

    var Lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.preorderSectionIcon),
            contentDescription = null,
            tint = AppColors.paletteColor13
        )
    }
}
