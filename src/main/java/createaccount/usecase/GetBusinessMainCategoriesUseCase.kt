/*
 * Fetches the top-level business categories for a region from the repository. Any thrown Exception
 * becomes Result.Error, and nothing is logged.
 */
package createaccount.usecase

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.core.common.result.Result
import repository.CreateAccountRepository

class GetBusinessMainCategoriesUseCase(private val createAccountRepository: CreateAccountRepository) {

    suspend operator fun invoke(region: String): Result<List<BusinessCategory>> {
        return try {
            Result.Success(createAccountRepository.getMainCategories(region))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
