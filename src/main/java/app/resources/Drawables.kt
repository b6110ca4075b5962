package app.resources

/** Drawable ids of the dashboard's timeframe sheet: the picked timeframe's check mark. */
object Drawables {
    val timeframeIcon: Int get() = R.drawable.ic_check
}
