/*
 * Gives a fixed completion message, the same whether or not a throwable is passed.
 */
package app.repository

class RealTimeVisitorsCompletionMessage2 : (Throwable?) -> String {
    override fun invoke(t: Throwable?): String =
        "✅ Flow of Real-time Visitors is completed."
}
