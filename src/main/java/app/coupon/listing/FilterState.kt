/*
 * Holds a listing's selected filter tags, start and end times and an error map as Compose state,
 * exposing each under two TimeRangeFilter property names; SAVER stores tags and times through
 * StateToMap and StateFromMap.
 */
package app.coupon.listing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import app.ui.state.ErrorMap
import app.ui.state.SnapshotStateSet
import app.ui.state.toSnapshotSet
import coupon.listing2.FilterTag
import org.threeten.bp.LocalDateTime

internal class FilterState(
    initialFilters: List<FilterTag>,
    initialTimeStarted: LocalDateTime?,
    initialTimeEnded: LocalDateTime?,
) : TimeRangeFilter {
    private val filters = initialFilters.toSnapshotSet()

    override var timeStarted: LocalDateTime? by mutableStateOf(initialTimeStarted)

    override var timeEnded: LocalDateTime? by mutableStateOf(initialTimeEnded)

    override val currentErrors : ErrorMap = ErrorMap()

    /**
     * start and end read and write the same mutableStateOf fields as timeStarted and timeEnded, so
     * a change through either name recomposes readers of both.
     */
    override var start: LocalDateTime?
        get() = timeStarted
        set(value) { timeStarted = value }

    override var end: LocalDateTime?
        get() = timeEnded
        set(value) { timeEnded = value }

    override val errorsByReason: ErrorMap
        get() = currentErrors

    override val errors: SnapshotStateSet<FilterTag>
        get() = filters

    /**
     * Empties tags, errors and both times; saving afterwards stores no tag keys and null times.
     */
    override fun clear() {
        errors.clear()
        currentErrors.clear()
        timeStarted = null
        timeEnded = null
    }

    companion object {
        val SAVER = mapSaver(
            save = StateToMap,
            restore = StateFromMap,
        )
    }
}
