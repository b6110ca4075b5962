package analytics

/** The event of [screen]'s [action] with its parameters, tracked (the onboarding's product preview). */
fun AnalyticsTracker.trackEvent(screen: String, action: String, vararg params: Pair<String, String>) = track(analyticsEvent(screen, action, *params))
