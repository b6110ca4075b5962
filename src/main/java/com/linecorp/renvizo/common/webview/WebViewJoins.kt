package com.linecorp.renvizo.common.webview

import app.auth3.AuthService
import app.repository.ChannelPreferences
import app.settings.AppSettings
import com.linecorp.renvizo.common.base.presentation.BaseFragment

// Members under the names that the web view activity and fragments read them by.

/** The active channel's id (this app keeps it where getRefreshToken() reads it). */
val ChannelPreferences.channelId: String? get() = getRefreshToken()

/** The app's own access token, as the page's header and cookie carry it. */
val AuthService.accessToken: String? get() = getAccessToken2()

/** The same token in the call form of the web view fragments. */
@JvmName("accessTokenOf")
fun AuthService.getAccessToken() = getAccessToken2()

/** The developer options' flags in the form the web view screens read them. */
val AppSettings.DeveloperOptions.isWebViewHostOverrideEnabled get() = webViewHostOverrideEnabled
val AppSettings.DeveloperOptions.isLayoutServiceJwtOverrideEnabled get() = layoutServiceJwtOverrideEnabled

/** The signed-in user's tokens, in the getter form the web view fragments call. */
fun BaseFragment.getAuthRepository() = authRepository
