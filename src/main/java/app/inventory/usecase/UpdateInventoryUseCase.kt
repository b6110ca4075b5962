/*
 * Changes an item's on-hand stock for a channel after a local check that available stock stays
 * above zero. The new on-hand count is derived from type and amount and passed to
 * InventoryItem.availableQuantity. Only a positive result or an explicit skip lets the request
 * reach the repository; otherwise an out-of-stock error comes back without calling it.
 */
package app.inventory.usecase

import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import app.inventory2.InventoryItem
import app.inventory2.ProductSortField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType

class UpdateInventoryUseCase(
    private val channelPreferences: ChannelPreferences,
    private val inventoryRepository: InventoryRepository,
) {

    suspend operator fun invoke(
        channelId: String? = channelPreferences.getRefreshToken(),
        inventoryItem: InventoryItem,
        type: InventoryUpdateType,
        amount: Long,
        skipNegativeAvailableAmountCheck: Boolean = false,
    ): Result<Unit> {
        requireNotNull(channelId)
        // For example, onHand 10 with Decrease 3 gives 7, while Absolute 3 gives 3 whatever onHand
        // was.
        val newOnHand = when (type) {
            InventoryUpdateType.Absolute -> amount
            InventoryUpdateType.Increase -> inventoryItem.onHand + amount
            InventoryUpdateType.Decrease -> inventoryItem.onHand - amount
        }

        val newAvailable =
            InventoryItem.availableQuantity(newOnHand, inventoryItem.reserved, inventoryItem.readyToShip)

        // The check is strict, so an update that leaves exactly zero available is rejected unless
        // skipped.
        return if (skipNegativeAvailableAmountCheck || newAvailable > 0) {
            // The request holds the raw amount, not newOnHand, and the type goes alongside it.
            val req = InventoryUpdateRequest(
                inputAmount = amount,
                latestTransactionId = inventoryItem.latestTransactionId,
            )
            inventoryRepository.updateInventory(
                channelId,
                inventoryItem.itemId,
                type,
                req,
            )
        } else {
            Result.Error(
                InventoryUpdateSubmissionException(
                    causes = mapOf(
                        ProductSortField.Unknown to listOf(ErrorCode.InventoryBecomeOutOfStock)
                    )
                )
            )
        }
    }
}
