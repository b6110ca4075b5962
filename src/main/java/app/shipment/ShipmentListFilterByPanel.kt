/*
 * Draws a horizontally scrolling row of chips, one per entry in filters, each shown selected when
 * selectedFilters contains it. No state is kept here: a tap only passes the entry to onSelect, so
 * the caller must change selectedFilters for the chip to change.
 */
package app.shipment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.TagChip
import app.ui.component.TagChipStyle

@Composable
fun ShipmentListFilterByPanel(
    modifier: Modifier = Modifier,
    filters: List<GetPayoutBankListUseCase> = emptyList(),
    selectedFilters: List<GetPayoutBankListUseCase> = emptyList(),
    onSelect: (GetPayoutBankListUseCase) -> Unit = {},
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 16.dp, top = 6.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Item keys come from each filter's key, so they must be distinct within filters, as
        // LazyRow rejects duplicate keys.
        items(
            key = { index -> filters[index].key },
            count = filters.size
        ) { index ->
            val filter = filters[index]
            TagChip(
                label = stringResource(filter.label),
                enabled = true,
                selected = selectedFilters.contains(filter),
                onClick = { onSelect(filter) },
                style = TagChipStyle.Default
            )
        }
    }
}
