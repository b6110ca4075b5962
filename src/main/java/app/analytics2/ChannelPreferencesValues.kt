package app.analytics2

import app.repository.ChannelPreferences

/** The active channel id, which the preferences keep under the refresh token's name. */
internal val ChannelPreferences.refreshToken: String? get() = getRefreshToken()
