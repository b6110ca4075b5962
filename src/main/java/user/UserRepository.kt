package user

/** The signed-in user's stored choices (the shop's channel id). */
typealias UserRepository = app.repository.ChannelPreferences
