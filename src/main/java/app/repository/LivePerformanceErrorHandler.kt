package app.repository

import wf0.a_2

class LivePerformanceErrorHandler : (Throwable) -> Unit {
    /**
     * The error is recorded but never rethrown, so the caller carries on.
     */
    override fun invoke(error: Throwable) {
        // Logs the failure.
        a_2.a.f(error, "⚠️ Failed to fetch LIVE Performance Insights.")
    }
}
