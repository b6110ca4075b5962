/*
 * Loads one inventory item by id for a channel by delegating to the repository and returning its
 * Result as is.
 */
package app.inventory.usecase

import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result

class GetInventoryUseCase(
    private val channelPreferences: ChannelPreferences,
    private val inventoryRepository: InventoryRepository,
) {

    /**
     * A null channelId throws before any repository call.
     */
    suspend operator fun invoke(
        channelId: String? = channelPreferences.getRefreshToken(),
        inventoryId: Long,
    ): Result<InventoryItem> = inventoryRepository.getInventory(requireNotNull(channelId), inventoryId)
}
