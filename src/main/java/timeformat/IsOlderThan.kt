package timeformat

import app.common2.isOlderThan
import datetime.DateTime
import kotlin.time.Duration

/** Whether [time] lies further back than [duration] before now. */
fun isOlderThan(time: DateTime, duration: Duration): Boolean = time.isOlderThan(duration)
