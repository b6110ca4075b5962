package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import common.openContactSupport

// The form's contact action; the error dialog's action (ContactSupportAction.kt) is a class of the same name.
internal fun ContactSupportAction(
    tracker: AnalyticsTracker?,
    context: Context,
): () -> Unit = {
    /**
     * Logs the contact click, then opens support through the given context. Logging is skipped
     * when tracker is null.
     */
    run {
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
