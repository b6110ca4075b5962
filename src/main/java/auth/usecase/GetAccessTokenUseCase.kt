package auth.usecase

import app.auth3.AuthService
import kotlinx.coroutines.CoroutineDispatcher
import usecase.UseCase

class GetAccessTokenUseCase(
    private val authRepository: AuthService,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, String?>(dispatcher) {

    /**
     * Returns fetchUserId's result, which may be null, not an access token.
     */
    override suspend fun doExecute(parameters: Unit) = authRepository.fetchUserId()

}
