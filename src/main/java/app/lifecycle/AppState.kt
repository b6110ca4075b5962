package app.lifecycle

/**
 * Enum representing possible states of the application.
 */
enum class AppState(private val stateName: String) {
    /**
     * The tracker starts in STATE_FOREGROUND before any activity is set.
     */
    STATE_FOREGROUND("foreground"),
    STATE_BACKGROUND("background");
}
