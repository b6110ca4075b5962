/*
 * Renders a list header that shows the selected shipment sort option's title next to a sort icon
 * and, when there are shipments, a formatted count. Tapping the heading calls onClick.
 */
package app.shipment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.sortIcon
import app.promotion2.ListHeader

@Composable
fun ShipmentListHeaderPanel(
    modifier: Modifier = Modifier,
    sortOption: ShipmentSortOption = ShipmentSortOption.LastUpdateDesc,
    count: Int = 0,
    onClick: () -> Unit = {},
) {
    ListHeader(
        modifier = modifier.padding(bottom = 8.dp),
        enabled = false,
    ) {
        LeadingHeading(
            sortIcon,
            {
                // Long sort titles stay on one line and end in an ellipsis instead of wrapping.
                Text(
                    text = stringResource(id = sortOption.titleRes),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            onClick,
            Modifier.weight(1f),
        )

        // A count of zero or less hides the count text, so the heading stands alone.
        if (count > 0) {
            // Both children use weight 1f, so when the count is shown they split the header width
            // evenly.
            SupportingText(
                stringResource(
                    id = R.string.tw2m_shipment_list_count,
                    count
                ),
                Modifier.weight(1f),
            )
        }
    }
}
