/*
 * Fetches the business categories under one parent category for a region. Both arguments go to the
 * repository unchanged, and any thrown Exception becomes Result.Error without logging.
 */
package createaccount.usecase

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.core.common.result.Result
import repository.CreateAccountRepository

class GetBusinessSubCategoriesUseCase(private val createAccountRepository: CreateAccountRepository) {
    suspend operator fun invoke(parentCategoryId: Int, region: String): Result<List<BusinessCategory>> {
        return try {
            Result.Success(createAccountRepository.getSubCategories(parentCategoryId, region))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
