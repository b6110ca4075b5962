package promotion

/** The clock that the promotion form takes "now" from (the device's zone). */
object PromotionClock {
    fun now(): mf0.s_2 = org.threeten.bp.ZonedDateTime.now()
}
