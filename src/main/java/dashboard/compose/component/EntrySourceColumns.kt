package dashboard.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.format.percentFormat
import dashboard.compose.format.ColumnFormat
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import data.drawableRes
import data.fullName

/** The entry-source table's cells: the source (its icon and name), and a figure of the entry written in [ColumnFormat]. */
fun entrySourceColumn(): @Composable (RealTimeVisitorsByEntrySourceListing.Entry) -> Unit = { entry ->
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(entry.source.drawableRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(entry.source.fullName)
    }
}

/** A figure's cell: the figure in [format], and under it the entry's [ratio] (its share of the listing) as a percentage. */
fun metricColumn(
    value: (RealTimeVisitorsByEntrySourceListing.Entry) -> Long,
    ratio: (RealTimeVisitorsByEntrySourceListing.Entry) -> Double,
    format: ColumnFormat,
): @Composable (RealTimeVisitorsByEntrySourceListing.Entry) -> Unit = { entry ->
    Column(horizontalAlignment = Alignment.End) {
        Text(format.format(value(entry)))
        Text(percentFormat.format(ratio(entry) * 100.0), style = MaterialTheme.typography.caption)
    }
}
