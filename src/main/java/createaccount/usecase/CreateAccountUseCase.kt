/*
 * Runs the repository's account-creation request and hands the outcome back as a Result, so
 * callers never see the exception itself.
 */
package createaccount.usecase

import com.linecorp.renvizo.account.createaccount.data.remote.request.CreateAccountRequest
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.core.common.result.Result
import logging.Logger
import repository.CreateAccountRepository

class CreateAccountUseCase(private val createAccountRepository: CreateAccountRepository) {
    suspend operator fun invoke(createAccountRequest: CreateAccountRequest): Result<CreateAccountResult> {
        return try {
            Result.Success(createAccountRepository.createAccount(createAccountRequest))
        } catch (e: Exception) {
            // Any Exception is logged at debug level and then wrapped in Result.Error with the
            // same exception.
            Logger.d("Failed to Create an Official Account", e)
            Result.Error(e)
        }
    }
}
