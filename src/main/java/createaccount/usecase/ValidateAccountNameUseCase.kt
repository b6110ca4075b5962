package createaccount.usecase

import app.di8.Result2
import repository.CreateAccountRepository

class ValidateAccountNameUseCase(private val createAccountRepository: CreateAccountRepository) {
    /**
     * Only the isValid flag is kept; a thrown Exception comes back as Result2.Error, not as false.
     */
    suspend operator fun invoke(accountName: String, region: String): Result2<Boolean> {
        return try {
            val result = createAccountRepository.validateAccountName(accountName, region)
            Result2.Success(result.isValid)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }
}
