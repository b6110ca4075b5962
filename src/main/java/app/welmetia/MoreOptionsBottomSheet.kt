package app.welmetia

/**
 * The flag becomes a query value, so the default gives "welmetia/options?editingOnly=false".
 */
internal data class MoreOptionsBottomSheet(
    val editingOptionsOnly: Boolean = false,
) : EditorRoute(route = "welmetia/options?editingOnly=$editingOptionsOnly") {
    companion object
}

/** The options sheet's route under the name the promotion detail opens it by. */
internal typealias MoreOptionsDestination = MoreOptionsBottomSheet
