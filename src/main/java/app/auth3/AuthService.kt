/*
 * Declares the contract for session state, token access, user-id lookup and login/logout; the
 * suspend members must be called from a coroutine, while the others are plain synchronous calls.
 */
package app.auth3

import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel

interface AuthService {
    // Session management
    fun getAccessToken2(): String?
    fun isLoggedIn(): Boolean
    fun saveUserId(userId: String)
    fun clearSession()
    fun refreshSession()
    /**
     * Unlike getAccessToken2, this returns a non-null String, so a caller always receives a token
     * value or an exception.
     */
    suspend fun refreshToken(): String
    
    // User data operations
    suspend fun fetchUserId(): String
    
    // Authentication operations
    suspend fun login(req: SDKLoginRequest):SDKLoginDomainModel
    suspend fun logout(req: SDKLogoutV2Request)
}
