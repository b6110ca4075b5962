package thread

/** The thread repository under the package that the messaging service names. */
typealias ThreadRepository = domain.ThreadRepository
