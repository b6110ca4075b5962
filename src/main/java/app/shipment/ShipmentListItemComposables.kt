/*
 * Supplies ready-made badge contents for a shipment list item, each a lambda with RowScope as
 * receiver so it can be passed to a Row-based badge slot. Three badges show only a text label; the
 * print badge adds an icon before its label.
 */
package app.shipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ShipmentListItemComposables {
    val ItemBadgeFirstContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(FormOperation.shipmentItemFirstBadgeLabel))
    }

    val ItemBadgeSecondContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(FormOperation.shipmentItemSecondBadgeLabel))
    }

    val ItemBadgeThirdContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(FormOperation.shipmentItemThirdBadgeLabel))
    }

    /**
     * The 16dp icon comes first, and the label's 4dp start padding keeps a gap between icon and
     * text.
     */
    val ItemPrintBadgeContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.printIcon),
            contentDescription = "Print icon",
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = stringResource(FormOperation.shipmentItemPrintBadgeLabel),
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}
