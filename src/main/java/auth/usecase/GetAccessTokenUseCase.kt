package auth.usecase

import app.auth3.AuthService
import kotlinx.coroutines.CoroutineDispatcher
import usecase.UseCase

class GetAccessTokenUseCase(
    private val authRepository: AuthService,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(dispatcher) {

    /**
     * Returns the refreshed access token (fetchUserId is the refresh under another name).
     */
    override suspend fun doExecute(parameters: Unit) = authRepository.fetchUserId()

}
