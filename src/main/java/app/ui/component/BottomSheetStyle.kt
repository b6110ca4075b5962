package app.ui.component

/** A modal bottom sheet's shape (top corners rounded) and scrim, as the product screen's sheets take them. */
object BottomSheetStyle {
    val shape get() = NoticeBannerDefaults.sheetShape
    val scrimColor get() = NoticeBannerDefaults.scrimColor
}
