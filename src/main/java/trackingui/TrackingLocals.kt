package trackingui

/** The screen's analytics tracker local, under the name the account list reads it by. */
val LocalTracker get() = app.tracking.compose.LocalTracker
