package app.repository

import wf0.a_2

class RankingsFetchErrorHandler : (Throwable) -> Unit {
    /**
     * The error is recorded but never rethrown, so the caller carries on.
     */
    override fun invoke(throwable: Throwable) {
        // Logs the failure.
        a_2.a.f(throwable, "⚠️ Failed to fetch dashboard rankings")
    }
}
