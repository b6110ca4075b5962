/*
 * Switch callback that logs toggle_display_status with the new checked value as the "value"
 * parameter, written as "true" or "false", then stores that value in state.visibleAtStorefront.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import coupon.editor.GalvoLixState

class ToggleDisplayStatusAction(
    private val analyticsTracker: AnalyticsTracker,
    private val state: GalvoLixState,
    private val source: String,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        logEvent(analyticsTracker, source, "toggle_display_status", "value" to isChecked.toString())
        state.visibleAtStorefront = isChecked
    }
}
