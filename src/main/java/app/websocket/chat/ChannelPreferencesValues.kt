package app.websocket.chat

import app.repository.ChannelPreferences

/** The active channel id, which the preferences keep under the refresh token's name. */
internal val ChannelPreferences.refreshToken: String? get() = getRefreshToken()

/** The channel that the socket and the toggles are switched to for a while, kept under the access token's name. */
internal var ChannelPreferences.accessToken: String?
    get() = getAccessToken()
    set(value) = setAccessToken(value)
