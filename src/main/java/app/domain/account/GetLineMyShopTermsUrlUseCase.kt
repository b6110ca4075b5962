/*
 * Fetches a version message from the account repository for fixed arguments and returns it as
 * Result.Success. Any thrown Exception becomes Result.Error.
 */
package app.domain.account

import app.repository.AccountRepository
import com.linecorp.renvizo.core.common.result.Result

class GetLineMyShopTermsUrlUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun getTermsUrl(): Result<String> {
        return try {
            println("[X] terms use case: th-linemyshop v1")
            Result.Success(accountRepository.getVersionMessage("v1", "th-linemyshop"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

companion object {
    const val LIMIT = 8
}
}
