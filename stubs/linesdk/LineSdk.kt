// Stand-in for the LINE Login SDK (sign-in), which isn't rebuilt here: the login completes at once
// as one test user, with no LINE app or web page. Called members only.
package com.linecorp.linesdk

enum class LineApiResponseCode { SUCCESS, CANCEL, NETWORK_ERROR, SERVER_ERROR, AUTHENTICATION_AGENT_ERROR, INTERNAL_ERROR }

class LineAccessToken(val tokenString: String, val expiresInMillis: Long)

class LineProfile(val userId: String, val displayName: String, val pictureUrl: String?)

class LineCredential(val accessToken: LineAccessToken)

class LineApiResponse<T>(val responseCode: LineApiResponseCode, private val data: T?) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS

    /** Like the SDK, this throws when the call failed. */
    val responseData: T get() = data ?: throw IllegalStateException("response has no data: $responseCode")
}
