/*
 * Shows the shipping note label string as plain Text, reached through
 * ShippingInformationComposables.shippingNoteLabel.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings

internal object ShippingNoteLabelLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(ShippingFormStrings.shippingNoteLabel)
        )
    }
}
