package app.settings.nav

import app.settings.AppSettings

// The local settings under the names the settings screens read them by.

/** The settings screen's switch: third-party tracking allowed. */
val AppSettings.enabled: Boolean get() = allowThirdPartyTracking

val AppSettings.experimentalQuickReplyInNotification: Boolean get() = experimentalQuickReplyOnNotificationEnabled
