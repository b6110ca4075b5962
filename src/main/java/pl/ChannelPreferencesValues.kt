package pl

import app.repository.ChannelPreferences

/** The active channel id, which the preferences keep under the refresh token's name. */
internal val ChannelPreferences.currentChannelId: String? get() = getRefreshToken()
