/*
 * Maps a date-time field to its current value. Fields whose isStarted() is true read
 * state.startDate, and all others read state.endDate.
 */
package coupon.editor2

import coupon.editor.GalvoLixState
import coupon.editor.DateTimeField
import datetime.TimeValue

internal class SelectedTypeResolver(
    private val state: GalvoLixState
) : (DateTimeField) -> TimeValue {

    override fun invoke(type: DateTimeField): TimeValue = when (type.isStarted()) {
        true -> state.startDate
        false -> state.endDate
    }
}
