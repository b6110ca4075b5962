package timeformat

import app.common2.isOlderThan
import datetime.DateTime
import kotlin.time.Duration

/** Whether [time] lies further back than [duration] before now. */
fun isOlderThan(time: DateTime, duration: Duration): Boolean = time.isOlderThan(duration)

/** The time checks under the object name that the feature-discovery repository calls them by. */
object DateFormatting {
    fun isOlderThan(time: DateTime, duration: Duration): Boolean = timeformat.isOlderThan(time, duration)
}
