package app.tracking.logging

import logging.Logger

/** Leaves a line in the log for each screen view, with the screen the tracker holds as current. */
object ScreenViewLogger {
    fun logScreenView(screen: String, currentScreen: String?) = Logger.debug("Screen view: $screen (current: $currentScreen)")
}
