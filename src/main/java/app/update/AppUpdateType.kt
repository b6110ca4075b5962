package app.update

/**
 * Outcome of the update check; Skip is also what a failed check returns.
 */
enum class AppUpdateType(private val value: String) {
    OsUpdate("OsUpdate"),

    SoftUpdate("SoftUpdate"),

    ForceUpdate("ForceUpdate"),

    /**
     * Signifies no update is available
     */
    Skip("Skip")
}
