package app.repository

import timber.log.Timber

/**
 * Logs a failure to fetch the MyPayment form.
 */
internal object MyPaymentFormFetchErrorLogger : (Throwable) -> Unit {
    /**
     * Unlike the shop category logger, this message carries no channel id.
     */
    override fun invoke(it: Throwable) =
        Timber.e(it, "❌ Failed to fetch MyPayment form")
}
