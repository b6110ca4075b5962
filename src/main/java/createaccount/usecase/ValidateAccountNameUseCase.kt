package createaccount.usecase

import app.di8.Result
import repository.CreateAccountRepository

class ValidateAccountNameUseCase(private val createAccountRepository: CreateAccountRepository) {
    /**
     * Only the isValid flag is kept; a thrown Exception comes back as Result.Error, not as false.
     */
    suspend operator fun invoke(accountName: String, region: String): Result<Boolean> {
        return try {
            val result = createAccountRepository.validateAccountName(accountName, region)
            Result.Success(result.isValid)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
