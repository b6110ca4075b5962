/*
 * Handles a learn-more tap on a fee banner by logging a screen event whose name is chosen by fee
 * type. Without a tracker it does nothing.
 */
package chat.threadlist

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import fee.FeeType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LearnMoreAction(private val tracker: AnalyticsTracker?) : Lambda<Unit>(1), Function1<FeeType, Unit> {
    override fun invoke(feeType: FeeType) {
        onLearnMoreClick(feeType)
    }

    fun onLearnMoreClick(type: FeeType) {
        if (tracker != null) {
            // This `when` is an expression, so it must cover every FeeType; a new fee type needs
            // its own event name here.
            val eventName = when (type) {
                FeeType.CommissionFee -> "ls_commission_fee_learn_more"
                FeeType.LiveCommerceFee -> "ls_live_fee_learn_more"
            }
            tracker.track(
                AnalyticsEvent.screenEvent("chat-thread-list", eventName)
            )
        }
    }
}
