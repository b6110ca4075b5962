package displayable

import app.time.DateTime

/**
 * Lets collections pick entries by fetch time through latest() and earliest().
 */
interface TimeFetchable {
    val timeFetched: DateTime
}

/** The fetch time as epoch milliseconds, by which latest() and earliest() order entries. */
fun DateTime.toTimestamp(): Long = toEpochMilli()
