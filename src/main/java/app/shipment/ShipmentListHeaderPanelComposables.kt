/*
 * Holds a reusable header slot that shows the shipment list header label as plain text.
 */
package app.shipment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

object ShipmentListHeaderPanelComposables {
    val headerPanelContent: @Composable () -> Unit = {
        Text(text = stringResource(FormOperation.shipmentListHeaderLabel))
    }
}
