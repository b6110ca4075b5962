package app.chat.repository

/** The chat repository under the name that this package's callers use. */
typealias ChatRepository = domain.ChatRepository
