/*
 * Builds a route that carries another EditorRoute, written into the query through its toString.
 */
package app.welmetia

internal data class PauseBeforeEditingDialog(
    val target: EditorRoute,
) : EditorRoute(route = "welmetia/pause-before-editing?target=$target") {
    companion object
}
