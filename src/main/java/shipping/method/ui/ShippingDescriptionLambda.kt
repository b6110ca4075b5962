/*
 * Shows the shipping description string from ShippingFormStrings as plain Text, reached through
 * ShippingInformationComposables.shippingDescription.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings

internal object ShippingDescriptionLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(ShippingFormStrings.shippingDescription)
        )
    }
}
