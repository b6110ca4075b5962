package app.common

/** The app's logger, under the name the announcement data calls it by. */
typealias Logger = logging.Logger
