/*
 * Logs a fill_name analytics event for the editor info step, tagged with the form mode read at
 * call time, and does nothing when no tracker is given.
 */
package app.welmetia.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.form.FormState

internal class FillNameTracking(
        private val analyticsTracker: AnalyticsTracker?,
        private val formState: FormState
) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.log(
                AnalyticsEvent.create(
                        bizzName = "myshop-wow_items_promotion-editor-infostep",
                        actionName = "fill_name",
                        "mode" to formState.mode.lowercaseName
                )
        )
    }
}
