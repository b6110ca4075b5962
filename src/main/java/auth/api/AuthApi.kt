/*
 * Declares the Retrofit endpoints for SDK login, logout and token refresh; each call is a suspend
 * function that posts its request object as the JSON body and, except logout, decodes the typed
 * response.
 */
package auth.api

import com.linecorp.renvizo.auth.data.remote.request.RefreshTokenRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.data.remote.response.RefreshTokenResponse
import com.linecorp.renvizo.auth.data.remote.response.SDKLoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL carries.
     */
    @POST("/v1/sdk-login")
    suspend fun sdkLogin(@Body req: SDKLoginRequest): SDKLoginResponse

    /**
     * No return type, so the caller gets nothing back and only learns of failure through a thrown
     * exception.
     */
    @POST("/v2/logout")
    suspend fun logout(@Body req: SDKLogoutV2Request)

    /**
     * Exchanges a refresh token for the response holding new credentials.
     */
    @POST("/v1/refresh")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): RefreshTokenResponse
}
