package app.common2

/** The app's log (logging.Logger) as this package's code calls it: r logs a caught failure as a warning. */
object Logger {
    fun r(throwable: Throwable?, message: String) = logging.Logger.warn(throwable, message)
}
