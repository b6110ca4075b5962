package app.tracking

import app.analytics.trackClick as trackClickOfAnalytics

/** A click on [component] of [screen], tracked (the OTP step's buttons). */
fun AnalyticsTracker.trackClick(screen: String, component: String) = trackClickOfAnalytics(screen, component)
