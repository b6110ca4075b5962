/*
 * Turns shipping badge kinds into small coloured Badge labels with fixed English text.
 * ShippingCompanyBadge chooses the colours and text for each ShippingCompany.Badge value and draws
 * nothing for Unknown. The other two functions each draw a single fixed badge. AutoGenerate and
 * auto tracking use the same palette pair, so those two badges differ only in their text.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import app.ui.component.Badge
import androidx.compose.ui.graphics.Color

@Composable
fun ShippingCompanyBadge(badge: ShippingCompany.Badge, modifier: Modifier = Modifier) {
    when (badge) {
        // New is the only badge here whose text colour is plain white rather than a palette
        // colour.
        ShippingCompany.Badge.New -> Badge(
            modifier = modifier,
            containerColor = AppColors.palette20(),
            contentColor = Color.White,
        ) {
            Text(text = "New")
        }
        ShippingCompany.Badge.Recommended -> Badge(
            modifier = modifier,
            containerColor = AppColors.palette40(),
            contentColor = AppColors.palette39(),
        ) {
            Text(text = "Recommended")
        }
        // The AutoGenerate value is shown to users as "Self Delivery".
        ShippingCompany.Badge.AutoGenerate -> Badge(
            modifier = modifier,
            containerColor = AppColors.palette29(),
            contentColor = AppColors.palette30(),
        ) {
            Text(text = "Self Delivery")
        }
        // For Unknown, nothing is emitted and the modifier goes unused, so no empty badge takes up
        // space.
        ShippingCompany.Badge.Unknown -> Unit
    }
}

@Composable
fun ShippingMethodAutoTrackingBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        containerColor = AppColors.palette29(),
        contentColor = AppColors.palette30(),
    ) {
        Text(text = "Auto Tracking")
    }
}

@Composable
fun ShippingMethodDisabledBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        containerColor = AppColors.palette8(),
        contentColor = AppColors.palette2(),
    ) {
        Text(text = "Deactivated")
    }
}
