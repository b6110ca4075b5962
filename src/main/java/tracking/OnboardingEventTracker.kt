package tracking

/** The composition's analytics tracker, as the onboarding's product preview reads it. */
val LocalOnboardingEventTracker get() = app.tracking.compose.LocalTracker
