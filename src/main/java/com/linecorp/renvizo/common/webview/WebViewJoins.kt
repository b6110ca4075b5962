package com.linecorp.renvizo.common.webview

import app.auth3.AuthService
import app.repository.ChannelPreferences

// Members under the names that the web view activity reads them by.

/** The active channel's id (this app keeps it where getRefreshToken() reads it). */
val ChannelPreferences.channelId: String? get() = getRefreshToken()

/** The app's own access token, as the page's header and cookie carry it. */
val AuthService.accessToken: String? get() = getAccessToken2()
