package app.resources

/** Font resources the charts load by id. */
object Fonts {
    /** The axis labels' font: the heading font (res/font/heading_font_medium.ttf). */
    val axisLabel: Int = R.font.heading_font_medium
}
