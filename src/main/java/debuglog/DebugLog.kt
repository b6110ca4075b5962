package debuglog

import logging.Logger

/** The image viewer's debug log: the app's logger at debug level. */
object DebugLog {
    fun log(message: String) = Logger.d(message)
}
