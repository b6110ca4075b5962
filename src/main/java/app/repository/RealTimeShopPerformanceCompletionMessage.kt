package app.repository

/**
 * Gives a fixed message for when the real-time shop performance flow ends, ignoring the nullable
 * cause.
 */
private object RealTimeShopPerformanceCompletionMessage : (Throwable?) -> String {
    override fun invoke(e: Throwable?): String {
        return "✅ Flow of Real-time Shop performance is completed."
    }
}
