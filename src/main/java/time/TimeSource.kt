package time

/** The clock that the notifications read the current moment from. */
object TimeSource {
    fun now(): DateTime = DateTime.now()
}

/** A moment as milliseconds since the epoch, under the names that the notification code calls. */
fun DateTime.toEpochMillis(): Long = toEpochMilli()

fun DateTime.timestamp(): Long = toEpochMilli()
