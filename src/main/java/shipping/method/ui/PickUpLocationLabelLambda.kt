/*
 * Shows the pick-up location label string with 8 dp of top padding, so it sits apart from the
 * content laid out above it.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import geolocation.picker.ShippingFormStrings

internal object PickUpLocationLabelLambda {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(ShippingFormStrings.pickUpLocationLabel),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
