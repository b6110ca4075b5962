/*
 * Two composables that draw an empty-state placeholder, each made of an icon image, a header text
 * and a compact text button wired to the caller's onClick. The two differ only in their drawable,
 * their strings and whether onClick has a default.
 */
package app.coupon.editor

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.ui.component.ButtonStyle
import app.ui.component.Placeholder
import app.ui.component.TextButton

import com.linecorp.oaplus.feature.coupon.R

/**
 * onClick has no default here, so every caller must supply the action the button runs.
 */
@Composable
fun EmptyProductPlaceholder(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The icon's contentDescription is null, so accessibility services skip the image and read
    // only the header and the button label.
    Placeholder(
        icon = {
            Image(
                painter = painterResource(R.drawable.couponimg_commodity_logo),
                contentDescription = null,
            )
        },
        title = {
            Text(text = stringResource(R.string.emptyproductplaceholder_header))
        },
        content = {
            TextButton(
                onClick = onClick,
                content = {
                    Text(text = stringResource(R.string.emptyproductplaceholder_actionbutton))
                },
                style = ButtonStyle.Compact,
            )
        },
        modifier = modifier,
    )
}

/**
 * onClick defaults to an empty lambda, so a caller that omits it still gets a visible, clickable
 * button that does nothing.
 */
@Composable
fun EmptyShippingMethodPlaceholder(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // modifier is passed only to Placeholder, so size and padding set by the caller apply to the
    // whole placeholder, not to the icon or button alone.
    Placeholder(
        icon = {
            Image(
                painter = painterResource(R.drawable.couponimg_transportation_logo),
                contentDescription = null,
            )
        },
        title = {
            Text(text = stringResource(R.string.emptyshippingmethodplaceholder_header))
        },
        content = {
            TextButton(
                onClick = onClick,
                content = {
                    Text(text = stringResource(R.string.emptyshippingmethodplaceholder_actionbutton))
                },
                style = ButtonStyle.Compact,
            )
        },
        modifier = modifier,
    )
}
