/*
 * Wraps the auth service's login call so that callers get a DataResult: the returned
 * SDKLoginDomainModel becomes Success, and any Exception thrown during the call becomes Error
 * instead of propagating.
 */
package auth.usecase

import app.auth3.AuthService
import app.di8.Result as DataResult
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.auth.domain.model.SDKLoginDomainModel

class SDKLoginUseCase(
    private val authRepository: AuthService
) {
    suspend fun execute(sdkLoginRequest: SDKLoginRequest): DataResult<SDKLoginDomainModel> {
        return try {
            val response = authRepository.login(sdkLoginRequest)
            DataResult.Success(response)
        } catch (e: Exception) {
            DataResult.Error(e)
        }
    }

}
