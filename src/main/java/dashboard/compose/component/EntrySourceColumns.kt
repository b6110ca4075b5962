package dashboard.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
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

fun metricColumn(
    value: (RealTimeVisitorsByEntrySourceListing.Entry) -> Long,
    format: ColumnFormat,
): @Composable (RealTimeVisitorsByEntrySourceListing.Entry) -> Unit = { entry -> Text(format.format(value(entry))) }
