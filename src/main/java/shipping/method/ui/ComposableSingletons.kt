/*
 * Holds nine composable lambdas that draw the parts of two notice banners and a notice card:
 * icons, message texts, action labels and a bulleted detail line. Each property is created once
 * when the object is initialized, so every read returns the same lambda instance. Message texts
 * run with a CtaSpacerHolder receiver and report each text layout back to it through setSpacing.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonRowScope
import app.ui.component.CtaSpacerHolder
import geolocation.picker.DrawableRes
import geolocation.picker.ShippingFormStrings

object ComposableSingletons {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.noticeIcon),
            contentDescription = null,
        )
    }
    /**
     * After every layout pass, onTextLayout hands setSpacing a value taken from the layout result.
     */
    val lambda2: @Composable CtaSpacerHolder.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.noticeBannerMessage),
            onTextLayout = {
                setSpacing(it.o())
            },
        )
    }
    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.bannerActionLabel),
        )
    }
    /**
     * lambda4 to lambda6 repeat the first banner's icon and action label; only lambda5's message
     * resource differs.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.noticeIcon),
            contentDescription = null,
        )
    }
    val lambda5: @Composable CtaSpacerHolder.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.alternateNoticeBannerMessage),
            onTextLayout = {
                setSpacing(it.o())
            },
        )
    }
    val lambda6: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.bannerActionLabel),
        )
    }
    /**
     * The card uses its own icon resource, and lambda8 reports its text layout like the banner
     * messages do.
     */
    val lambda7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.noticeCardIcon),
            contentDescription = null,
        )
    }
    val lambda8: @Composable CtaSpacerHolder.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.noticeCardMessage),
            onTextLayout = {
                setSpacing(it.o())
            },
        )
    }
    /**
     * Draws one detail line: an 8 dp indent, a bullet, an 8 dp gap, then the detail text, all
     * aligned to the top of the row.
     */
    val lambda9: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            Text("•")
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Text(
                text = stringResource(ShippingFormStrings.noticeCardDetail),
            )
        }
    }
}
