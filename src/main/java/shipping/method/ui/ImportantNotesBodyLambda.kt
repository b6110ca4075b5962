/*
 * Shows the important-notes body string; it takes an AppBarScope so it can be called from the
 * scoped body slot in MessengerNoticeComposables.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import banner.AppBarScope
import geolocation.picker.ShippingFormStrings

internal object ImportantNotesBodyLambda {
    @Composable
    operator fun invoke(scope: AppBarScope) {
        Text(
            stringResource(ShippingFormStrings.importantNotesBody)
        )
    }
}
