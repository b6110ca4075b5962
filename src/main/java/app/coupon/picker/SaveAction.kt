/*
 * Handles a save press: it first records a "save" event for the screen, then passes the view
 * model's selection, as returned by sortedValues, to the caller's callback.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

internal class SaveAction(
    private val analyticsTracker: AnalyticsTracker,
    private val onSelectedOptions: (ImmutableList<out ApplicableOption.Item<*>>) -> Unit,
    private val viewModel: ApplicableItemPickerViewModel,
    private val screenName: String,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        trackEvent(analyticsTracker, screenName, "save")
        onSelectedOptions(viewModel.selectedOptions.sortedValues())
    }
}
