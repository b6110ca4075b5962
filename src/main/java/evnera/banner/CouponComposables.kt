/*
 * Holds the composable lambdas that EvneRaCouponNoticeBanner passes into NoticeBanner and
 * TextButton. Keeping them as vals of one object means each banner reuses the same lambda
 * instances.
 */
package evnera.banner

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope
import app.ui.component.CtaSpacerHolder
import resources.CouponIcons
import resources.CouponStrings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object CouponComposables {
    /**
     * contentDescription is null, so accessibility services skip the icon.
     */
    val iconContent = @Composable {
        Icon(
            painter = painterResource(
                id = CouponIcons.icon,
            ),
            contentDescription = null,
        )
    }

    /**
     * After text layout, the line count is passed to setSpacing on the CtaSpacerHolder receiver,
     * so the spacing follows how many lines the text needs.
     */
    val noticeTextContent: @Composable CtaSpacerHolder.() -> Unit = {
        Text(
            text = stringResource(CouponStrings.noticeText),
            onTextLayout = { setSpacing(it.lineCount) }
        )
    }

    val buttonTextContent: @Composable ButtonRowScope.() -> Unit = {
        Text(
            stringResource(CouponStrings.buttonText)
        )
    }

    /**
     * Renders the banner with no-op callbacks.
     */
    val previewContent = @Composable {
        EvneRaCouponNoticeBanner(onClick = {}, onDismissClick = {})
    }
}
