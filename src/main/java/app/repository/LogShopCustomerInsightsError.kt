package app.repository

import wf0.a_2

/**
 * Passes the throwable along with a fixed message; nothing is returned.
 */
private object LogShopCustomerInsightsError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        a_2.a.f(it, "⚠️ Failed to fetch Shop Customer Insights.")
    }
}
