package resources

/** Drawable ids of the document preview's zoom buttons. */
object Drawables {
    val zoomIn: Int get() = R.drawable.docpreview_ic_zoom_in
    val zoomOut: Int get() = R.drawable.docpreview_ic_zoom_out
}
