package app.thread.semantics

/** The app's log (logging.Logger), under the package the dashboard repository imports it from. */
typealias Logger = logging.Logger
