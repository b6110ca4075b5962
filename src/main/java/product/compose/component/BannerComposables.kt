/*
 * Holds shared composable lambdas that fill the icon, text and cta slots of the product banners.
 * Icon slots draw a drawable with a null contentDescription, so accessibility services skip them
 * as decorative. Text slots run with CtaSpacerHolder as receiver, which lets them call setSpacing.
 * The cta slot runs in ColumnScope.
 */
package product.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.component.CtaSpacerHolder

object BannerComposables {
    /**
     * Draws the notice drawable; textWithIcon below draws the same resource.
     */
    val textOnly: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.noticeIcon),
            contentDescription = null
        )
    }

    /**
     * The CtaSpacerHolder receiver is unused here, so this text reports no spacing.
     */
    val noticeTextInner: @Composable CtaSpacerHolder.() -> Unit = {
        Text(stringResource(TextIds.productInPromotionNotice))
    }

    val textWithIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.noticeIcon),
            contentDescription = null
        )
    }

    val noticeFooter: @Composable CtaSpacerHolder.() -> Unit = {
        Text(stringResource(TextIds.prohibitedProductNotice))
    }

    val iconOnly: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.preorderNoticeIcon),
            contentDescription = null
        )
    }

    /**
     * onTextLayout runs after each layout pass, so a change in wrapping passes the new pixel
     * height to setSpacing again.
     */
    val noticeText: @Composable CtaSpacerHolder.() -> Unit = {
        Text(
            text = stringResource(TextIds.unpurchasablePreorderNotice),
            // Reports the laid-out text to the banner's spacing holder
            onTextLayout = { layout -> setSpacing(layout.size.height) }
        )
    }

    /**
     * A ColumnScope receiver lets this lambda use column-only modifiers; it is the one slot passed
     * as cta.
     */
    val noticeDefault: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(TextIds.productInPromotionAction))
    }
}
