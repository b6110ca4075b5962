package trackinglocal

/** The composition's analytics tracker, under the name that the onboarding's tracking effects read it by. */
val TrackerLocal get() = app.tracking.compose.LocalAnalyticsTracker
