package analytics

/** An action taken on a screen, under this package's name (the MyPayment form's back and help). */
fun AnalyticsTracker.trackAction(screen: String, action: String) = track(AnalyticsEvent.of(screen, action))
