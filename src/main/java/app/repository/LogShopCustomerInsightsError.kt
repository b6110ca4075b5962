/*
 * Error callback that logs a failed shop customer insights fetch, with the throwable, through
 * Timber.
 */
package app.repository

import timber.log.Timber

private object LogShopCustomerInsightsError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "⚠️ Failed to fetch Shop Customer Insights.")
    }
}
