/*
 * Shows the shipping fee label string as plain Text, reached through
 * ShippingInformationComposables.shippingFeeLabel.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings

internal object ShippingFeeLabelLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(ShippingFormStrings.shippingFeeLabel)
        )
    }
}
