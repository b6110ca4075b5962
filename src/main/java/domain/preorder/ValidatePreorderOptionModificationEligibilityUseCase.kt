package domain.preorder

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ShopInfoDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.first
import product.variant.PreconditionCheckResult

class ValidatePreorderOptionModificationEligibilityUseCase(
  private val userRepository: ChannelPreferences,
  private val shopRepository: ShopInfoDataSource
) {

  /**
   * Uses the passed channel id, or else the stored one. A blank id throws
   * IllegalArgumentException. Eligible is returned only when the shop info result is true.
   */
  /** invoke in the call form that the pre-order wizard calls it in. */
  suspend fun validate() = invoke()

  suspend operator fun invoke(channelId: ChannelId? = null): Result<PreconditionCheckResult> {
    val targetChannelId = channelId ?: userRepository.getChannelId()
    require(targetChannelId.isNotBlank())

    // Waits for the first settled result, then maps the trusted-shop flag to eligibility
    return shopRepository.isShopInfoAvailable(targetChannelId)
      .first { it !is Result.Loading }
      .map { isTrustedShop ->
        if (isTrustedShop) {
          PreconditionCheckResult.Eligible
        } else {
          PreconditionCheckResult.IneligibleNoTrustedShopBadge
        }
      }
  }
}
