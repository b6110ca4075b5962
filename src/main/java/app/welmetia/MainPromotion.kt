package app.welmetia

/**
 * promotionId goes straight into the path, so 42 gives "welmetia/42".
 */
internal data class Main(
    val promotionId: Long,
) : EditorRoute(route = "welmetia/$promotionId") {
    companion object
}
