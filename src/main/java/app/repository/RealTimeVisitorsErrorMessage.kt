/*
 * Gives a fixed error text; the throwable's details are not included.
 */
package app.repository

internal object RealTimeVisitorsErrorMessage {
  operator fun invoke(it: Throwable): String {
    return "⚠️ An error occurred while getting Real-time Visitors by entry source."
  }
}
