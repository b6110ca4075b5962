package app.repository

/**
 * Gives a fixed message for an error in getting real-time shop performance, ignoring the
 * throwable.
 */
private object RealTimeShopPerformanceErrorMessage : (Throwable) -> String {
    override fun invoke(it: Throwable): String {
        return "⚠️ An error occurred while getting Real-time Shop performance."
    }
}
