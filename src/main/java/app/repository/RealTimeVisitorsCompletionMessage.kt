/*
 * Gives the same completion text whether or not e is null.
 */
package app.repository

internal object RealTimeVisitorsCompletionMessage {
  operator fun invoke(e: Throwable?) = "✅ Flow of Real-time Visitors by entry source is completed."
}
