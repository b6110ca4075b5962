package tracking

import app.tracking.sendClickEvent as clickEvent

/** A tap on [target] on [screen] (app.tracking's click event), as the shipping-method picker sends it. */
fun analytics.AnalyticsTracker.sendClickEvent(screen: String, target: String) = clickEvent(screen, target)
