// Stand-in for the LINE Login SDK's API client (see LineSdk.kt): answers from the session that
// LineLoginApi signed in.
package com.linecorp.linesdk.api

import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.auth.LineLoginApi

/**
 * Answers from LineLoginApi.session without any network call; when logged out, every call gives
 * AUTHENTICATION_AGENT_ERROR.
 */
class LineApiClient {
    private fun <T> signedIn(data: () -> T): LineApiResponse<T> =
        if (LineLoginApi.session == null) LineApiResponse(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, null)
        else LineApiResponse(LineApiResponseCode.SUCCESS, data())

    val currentAccessToken: LineApiResponse<LineAccessToken> get() = signedIn { LineLoginApi.session!! }

    val profile: LineApiResponse<LineProfile> get() = signedIn { LineLoginApi.testUser }

    fun refreshAccessToken(): LineApiResponse<LineAccessToken> = signedIn { LineLoginApi.signIn() }

    fun logout(): LineApiResponse<Unit> = signedIn { LineLoginApi.session = null }
}
