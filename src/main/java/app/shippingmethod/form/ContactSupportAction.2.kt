package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import common.openContactSupport

internal class ContactSupportAction(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : () -> Unit {
    /**
     * Logs the contact click, then opens support through the given context. Logging is skipped
     * when tracker is null.
     */
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form",
                "contact_cc",
                "formType" to "add",
            ),
        )
        openContactSupport(context)
    }
}
