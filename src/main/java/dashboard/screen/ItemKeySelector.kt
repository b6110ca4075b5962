/*
 * Maps an entry to the drawable resource of its traffic source, and the image column uses that as
 * each item's key.
 */
package dashboard.screen

import app.dashboard.data.getDrawableRes
import dashboard.metrics.TrafficAcquisitionEntry
import kotlin.jvm.internal.Lambda

internal object ItemKeySelector : Lambda<Any>(1),
    (TrafficAcquisitionEntry) -> Any {
    override fun invoke(it: TrafficAcquisitionEntry): Any = it.trafficSource.getDrawableRes()
}
