/*
 * Handler for the enforcement banner's register action. It only logs a register_npm screen event
 * for the thread list, and does nothing without a tracker.
 */
package chat.threadlist

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RegisterNpmAction(private val tracker: AnalyticsTracker?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (tracker != null) {
            tracker.track(AnalyticsEvent.screenEvent("chat-thread-list", "register_npm"))
        }
    }
}
