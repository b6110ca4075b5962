package app.auth.token

import app.auth3.AuthService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import okhttp3.Response

/**
 * Gets a new access token when the server answers 401. Concurrent 401s refresh once: a caller
 * whose request went out with an older token than the one saved since gets the saved one.
 */
class RefreshTokenHelper(private val authService: AuthService) {
    private val mutex = Mutex()

    /** The new token, or "" when none can be had. */
    suspend fun getNewAccessToken(response: Response?): String = mutex.withLock {
        val current = authService.getAccessToken2()
        val sent = response?.request?.header("Authorization")?.removePrefix("Bearer ")
        if (!current.isNullOrBlank() && sent != null && sent != current) return current
        try {
            authService.refreshToken()
        } catch (e: Throwable) {
            // The sign-in's own AuthException is a Throwable, not an Exception.
            Logger.error(e, "Failed to refresh the access token")
            ""
        }
    }
}
