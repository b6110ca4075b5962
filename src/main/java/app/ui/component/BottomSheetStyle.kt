package app.ui.component

/** A modal bottom sheet's shape (top corners rounded) and scrim, as the product screen's sheets take them. */
object BottomSheetStyle {
    val shape get() = NoticeBannerDefaults.sheetShape
    val scrimColor get() = NoticeBannerDefaults.scrimColor
}

/** The same shape and scrim, under the name that the product picker's sheet layout reads. */
typealias AppBottomSheetDefaults = BottomSheetStyle
