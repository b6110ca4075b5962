package app.ui.banner

/** The banner column's appearance state (colorsLocal) under the name its modifier node reads it by. */
internal val BannerColorsLocal get() = colorsLocal
