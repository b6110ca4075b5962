/*
 * Sends a shop information form to the repository for a channel id given as a plain String and
 * returns a Result with no payload.
 */
package app.shop

import app.repository.ChannelPreferences
import app.repository.ShopRepository
import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.common.result.Result

/**
 * 更新商店信息
 */
class UpdateShopInfoUseCase(
    private val userRepository: ChannelPreferences,
    private val shopRepository: ShopRepository,
) {
    suspend operator fun invoke(
        channelId: String? = userRepository.getRefreshToken(),
        form: ShopInfoForm,
    ): Result<Unit> {
        // Throws IllegalArgumentException when channelId is null.
        requireNotNull(channelId)

        return shopRepository.updateShopInfo(
            channelId = channelId,
            form = form,
        )
    }
}
