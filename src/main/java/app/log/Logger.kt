package app.log

/** The app's logger, under the package these callers import it from. */
typealias Logger = logging.Logger
