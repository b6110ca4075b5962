/*
 * Maps an entry to its traffic source's name, which is the text value passed to the image column.
 */
package dashboard.screen

import dashboard.metrics.TrafficAcquisitionEntry
import kotlin.jvm.internal.Lambda

internal object ItemNameSelector : Lambda<String>(1),
    (TrafficAcquisitionEntry) -> String {
    override fun invoke(it: TrafficAcquisitionEntry): String = it.trafficSource.name
}
