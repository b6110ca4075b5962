/*
 * Binds one TrafficAcquisitionEntry to a callback; invoking it calls onSortColumnClick with that
 * entry.
 */
package dashboard.screen

import dashboard.metrics.TrafficAcquisitionEntry

internal class SortColumnClickAction(
    private val onSortColumnClick: (TrafficAcquisitionEntry) -> Unit,
    private val entry: TrafficAcquisitionEntry
) : () -> Unit {
    override operator fun invoke() = onSortColumnClick(entry)
}
