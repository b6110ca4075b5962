package app.thread.repository

/** The thread repository under the name that this package's callers use. */
typealias ThreadRepository = domain.ThreadRepository
