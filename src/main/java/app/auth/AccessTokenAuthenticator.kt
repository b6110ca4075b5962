/*
 * Lets OkHttp recover from an authentication failure by fetching a new access token through
 * RefreshTokenHelper and replaying the failed request with it; the isRetry header on the replayed
 * copy limits each request to one refresh attempt.
 */
package app.auth

import app.auth.token.RefreshTokenHelper
import app.logging.L
import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent

class AccessTokenAuthenticator(
    private val refreshTokenHelper: RefreshTokenHelper
) : Authenticator, KoinComponent {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request already retried with a refreshed token is not retried again
        val isRetry = response.request.header("isRetry").orEmpty()
        if (isRetry.isNotEmpty()) {
            L.error(
                UnauthenticatedException(response.request.toString(), response.toString()),
                "Failed to request api with new access token " +
                        "[originalRequest=${response.request}, originalResponse=$response]"
            )
            // Returning null makes OkHttp give up and pass the failed response back to the caller.
            return null
        }
        // authenticate is synchronous, so runBlocking holds the OkHttp thread until the token
        // lookup on Dispatchers.IO finishes.
        return runBlocking {
            withContext(Dispatchers.IO) {
                val newAccessToken =
                    refreshTokenHelper.getNewAccessToken(response)

                if (newAccessToken.isNotBlank()) {
                    // header() replaces any existing Authorization value instead of adding a
                    // second one.
                    response.request.newBuilder()
                        .header("Authorization", "Bearer $newAccessToken")
                        .header("isRetry", "true")
                        .build()
                } else {
                    null
                }
            }
        }
    }
}
