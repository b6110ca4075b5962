package ui

/** Drawable ids of the toolbar's search field: its clear and search icons. */
object Drawables {
    val clearIcon: Int get() = R.drawable.ic_close
    val searchIcon: Int get() = R.drawable.ic_search
}
