package coupon.editor2

import androidx.compose.runtime.MutableState
import coupon.editor.GalvoLixState
import coupon.editor.DateTimeField
import coupon.tracking.analyticsEventName
import coupon2.CouponFormField
import datetime.TimeValue
import tracking.AnalyticsTracker

/**
 * Applies a picked time to the start or end date of the selected field, then clears the selection.
 *
 * @param selectedType The type of date-time field selected.
 */
internal class TypeSelectionHandler(
    private val state: GalvoLixState,
    private val selectedType: MutableState<DateTimeField?>,
    private val analytics: AnalyticsTracker,
    private val screen: String
) : (TimeValue) -> Unit {

    override fun invoke(it: TimeValue) {
        selectedType.value?.analyticsEventName()?.let { key ->
            analytics.logEvent(screen, key)
        }

        when (selectedType.value?.isStart()) {
            true -> {
                if (it != state.startDate) {
                    state.cart.remove(CouponFormField.TimeStarted)
                }
                state.startDate = it
            }
            false -> {
                if (it != state.endDate) {
                    state.cart.remove(CouponFormField.TimeEnded)
                }
                state.endDate = it
            }
            null -> Unit
        }

        selectedType.value = null
    }
}
