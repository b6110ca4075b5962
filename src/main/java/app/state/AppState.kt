package app.state

/**
 * Only two states; AppStateLifeCycleManager sets them on lifecycle stop and start.
 */
enum class AppState(private val type: String) {
    /**
     * The app is sent to the background.
     */
    Background("Background"),

    /**
     * The app is brought to the foreground.
     */
    Foreground("Foreground");
}
