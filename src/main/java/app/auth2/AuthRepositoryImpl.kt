/*
 * Implements AuthService by combining a remote auth API, an SDK repository that supplies the
 * current access token, and a secure key-value store. Token refresh reads the SDK token, exchanges
 * it through the API and persists the returned token, while login state is a separate flag kept
 * beside it.
 */
package app.auth2

import app.auth3.AuthService
import app.common2.SecurePreferences
import auth.api.AuthApi
import com.linecorp.renvizo.auth.data.remote.request.RefreshTokenRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel
import line.sdk.repository.LineSdkRepository

internal class AuthRepositoryImpl(
    private val authService: AuthApi,
    private val lineSdkRepository: LineSdkRepository,
    private val secureKeyValueStore: SecurePreferences,
) : AuthService {

    /**
     * The login flag and the stored token are independent entries, so removing one leaves the
     * other in place.
     */
    companion object {
        private const val SECURE_KEY_IS_LOGGED_IN = "isLoggedIn"
        private const val SECURE_KEY_ACCESS_TOKEN = "renviZoAccessToken"
    }

    /**
     * LINE 公式アカウントAPIのトークンを再発行し、secure-preferencesに保存します。
     */
    override suspend fun refreshToken(): String {
        // A missing SDK token becomes null here, and the blank check below turns it into an
        // AuthException before any network call.
        val lineAccessToken = lineSdkRepository.getLineCurrentAccessTokenFromLineSDK()?.tokenString
        if (lineAccessToken.isNullOrBlank()) {
            throw AuthException("[request.lineAccessToken] is null or blank.")
        }

        val refreshTokenReq = RefreshTokenRequest(lineAccessToken)
        val refreshTokenRes = authService.refreshToken(refreshTokenReq)

        val renviZoAccessToken = refreshTokenRes.accessToken
        // Both checks throw AuthException, so callers never get an empty token and nothing is
        // saved when either fails.
        if (renviZoAccessToken.isNullOrBlank()) {
            throw AuthException("[response.accessToken] is null or blank.")
        }

        // The token is stored before returning, so getAccessToken2 sees it once this call
        // completes.
        saveUserId(renviZoAccessToken)
        return renviZoAccessToken
    }

    override suspend fun login(req: SDKLoginRequest): SDKLoginDomainModel {
        val res = authService.sdkLogin(req)
        return SDKLoginDomainModel(res.accessToken, res.expiresIn)
    }

    override suspend fun logout(req: SDKLogoutV2Request) {
        authService.logout(req)
    }

    override fun saveUserId(renviZoAccessToken: String) {
        secureKeyValueStore.putString(SECURE_KEY_ACCESS_TOKEN, renviZoAccessToken)
    }

    override fun refreshSession() {
        secureKeyValueStore.putString(SECURE_KEY_IS_LOGGED_IN, "true")
    }

    override fun clearSession() {
        // Only the login flag is removed; the token written by saveUserId stays stored.
        secureKeyValueStore.removeAll(listOf(SECURE_KEY_IS_LOGGED_IN))
    }

    /**
     * Only presence is tested; the stored value is never compared with "true".
     */
    override fun isLoggedIn(): Boolean = secureKeyValueStore.getString(SECURE_KEY_IS_LOGGED_IN) != null

    override fun getAccessToken2(): String? = secureKeyValueStore.getString(SECURE_KEY_ACCESS_TOKEN)

    /** The user's token, refreshed: what the token use case asks for under this name. */
    override suspend fun fetchUserId(): String = refreshToken()
}
