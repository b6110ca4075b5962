package app.repository

import wf0.a_2

/**
 * Logs a failure to fetch the MyPayment form.
 */
internal object MyPaymentFormFetchErrorLogger : (Throwable) -> Unit {
    /**
     * Unlike the shop category logger, this message carries no channel id.
     */
    override fun invoke(it: Throwable) =
        a_2.a.f(it, "❌ Failed to fetch MyPayment form")
}
