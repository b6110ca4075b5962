/*
 * Shows the shipping title in upper case; Locale.ROOT keeps the case mapping the same on every
 * device, for example avoiding the Turkish dotted-I rule.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings
import java.util.Locale

internal object ShippingTitleLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(ShippingFormStrings.shippingTitle).uppercase(Locale.ROOT)
        )
    }
}
