/*
 * Reads the current access token, reads the profile and refreshes the token through the LINE SDK
 * client, running each call on the IO dispatcher. An unsuccessful response becomes null.
 * fetchProfile only delegates to the profile read.
 */
package line.sdk.repository

import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.api.LineApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LineSdkRepository(private val lineApiClient: LineApiClient) {

    suspend fun getLineCurrentAccessTokenFromLineSDK(): LineAccessToken? {
        // The SDK call returns its response directly rather than through a callback, so it runs on
        // the IO dispatcher instead of the caller's thread.
        return withContext(Dispatchers.IO) {
            val response: LineApiResponse<LineAccessToken> = lineApiClient.currentAccessToken
            // Any unsuccessful response becomes null and its error is dropped, so callers get
            // either data or null.
            when (response.isSuccess) {
                true -> response.responseData
                else -> null
            }
        }
    }

    suspend fun getLineProfileFromLineSDK(): LineProfile? {
        return withContext(Dispatchers.IO) {
            val response: LineApiResponse<LineProfile> = lineApiClient.profile
            when (response.isSuccess) {
                true -> response.responseData
                else -> null
            }
        }
    }

    /** The signed-in user's LINE profile, as the account list fetches it. */
    suspend fun fetchProfile(): LineProfile? = getLineProfileFromLineSDK()

    suspend fun refreshLineAccessTokenFromLineSDK(): LineAccessToken? {
        return withContext(Dispatchers.IO) {
            // This suspends like the two reads, and a failed refresh also yields null.
            val response: LineApiResponse<LineAccessToken> = lineApiClient.refreshAccessToken()
            when (response.isSuccess) {
                true -> response.responseData
                else -> null
            }
        }
    }
}
