package promotion

import org.threeten.bp.ZonedDateTime

/** The clock that the promotion form takes "now" from (the device's zone). */
object PromotionClock {
    fun now(): ZonedDateTime = org.threeten.bp.ZonedDateTime.now()
}
