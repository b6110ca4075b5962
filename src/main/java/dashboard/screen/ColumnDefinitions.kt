/*
 * Supplies the column list for a table of traffic acquisition entries as a no-argument function
 * object. The list pairs a default column with an image column whose key and text come from the
 * two selector objects.
 */
package dashboard.screen

import dashboard.ImageColumnResources
import dashboard.metrics.TrafficAcquisitionEntry
import kotlin.jvm.internal.Lambda
import style.imageColumnStyle
import dashboard.compose.component.TableColumn
import table.getDefaultColumn
import table.getImageColumn

internal object ColumnDefinitions : Lambda<List<TableColumn<TrafficAcquisitionEntry>>>(0),
    (() -> List<TableColumn<TrafficAcquisitionEntry>>) {
    /**
     * Builds a new list on each call, with the default column first and the image column second.
     */
    override fun invoke(): List<TableColumn<TrafficAcquisitionEntry>> =
        listOf(
            getDefaultColumn(),
            getImageColumn(
                ItemKeySelector,
                ItemNameSelector,
                imageColumnStyle(),
                ImageColumnResources.trafficSourceColumn
            )
        )
}
