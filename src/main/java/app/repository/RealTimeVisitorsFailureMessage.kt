/*
 * Gives one fixed failure message and ignores the throwable passed in.
 */
package app.repository

class RealTimeVisitorsFailureMessage : (Throwable) -> String {
    override fun invoke(error: Throwable): String =
        "⚠️ An error occurred while getting Real-time Visitors."
}
