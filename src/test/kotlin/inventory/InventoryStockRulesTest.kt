/*
 * Checks the stock update rules through UpdateInventoryUseCase and InventoryEditorViewModel, with
 * a fake repository that records each update instead of sending it. The first test calls the use
 * case directly and asserts on its Result. The second goes through the view model and drains the
 * main looper before and after each submission. Both tests check the recorded triples to prove
 * whether anything reached the repository.
 */
package inventory

import app.inventory.usecase.GetInventoryUseCase
import app.inventory.usecase.UpdateInventoryUseCase
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import app.inventory2.ProductSortField
import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import inventory.editor2.InventoryEditorViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class InventoryStockRulesTest {
    /**
     * Each update that reaches the repository, in call order; JUnit builds a new instance per
     * test, so each test starts with this list empty.
     */
    private val sent = mutableListOf<Triple<Long, InventoryUpdateType, InventoryUpdateRequest>>()
    private val repository = object : InventoryRepository {
        override suspend fun purgeLocalDatabase(channelId: String?) = Unit
        override fun getListings(channelId: String, parameters: InventoryListingFilterParameters, listingType: ListingMode) =
            emptyFlow<androidx.paging.PagingData<InventoryItem>>() to emptyFlow<Int?>()
        // Always fails; the tests never need a stored item.
        override suspend fun getInventory(channelId: String, inventoryId: Long) = Result.Error<InventoryItem>(IllegalStateException())
        override suspend fun updateInventory(channelId: String, inventoryId: Long, type: InventoryUpdateType, params: InventoryUpdateRequest): Result<Unit> {
            // Recording here, after the use case's own checks, lets a refusal be seen as an empty
            // list.
            sent += Triple(inventoryId, type, params)
            return Result.Success(Unit)
        }
    }
    /**
     * Every method of this proxy returns "channel-1", so the preferences can only answer methods
     * that return a String.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, _, _ -> "channel-1" } as ChannelPreferences
    private val update = UpdateInventoryUseCase(preferences, repository)

    /**
     * Only the three stock counts vary; the 41 passed here comes back as latestTransactionId in
     * each recorded request.
     */
    private fun item(onHand: Long, reserved: Long, readyToShip: Long) = InventoryItem(
        7, "SKU-7", null, 70, "Mug", "", readyToShip, reserved, onHand, Money.of(CurrencyUnit.of("THB"), 10.0),
        null, null, Money.of(CurrencyUnit.of("THB"), 99.0), null, null, 41, Instant.now(),
    )

    @Test
    fun aChangeThatLeavesNothingAvailableIsRefusedUnlessTheSellerConfirms() = runBlocking {
        // With 5 on hand and 1 reserved, taking 4 leaves 0 available, which the test expects to be
        // refused.
        val refused = update(inventoryItem = item(onHand = 5, reserved = 1, readyToShip = 0), type = InventoryUpdateType.Decrease, amount = 4)
        val causes = ((refused as Result.Error).throwable as InventoryUpdateSubmissionException).causes
        // The refusal's causes are keyed by field, and this one is filed under
        // ProductSortField.Unknown.
        assertEquals(listOf(ErrorCode.InventoryBecomeOutOfStock), causes[ProductSortField.Unknown])
        assertTrue(sent.isEmpty())

        // The same change goes through once the seller confirms, through the skip flag.
        update(inventoryItem = item(5, 1, 0), type = InventoryUpdateType.Decrease, amount = 4, skipNegativeAvailableAmountCheck = true)
        // An absolute set of 9 needs no confirmation here.
        update(inventoryItem = item(5, 1, 0), type = InventoryUpdateType.Absolute, amount = 9)
        assertEquals(
            listOf(Triple(7L, InventoryUpdateType.Decrease, InventoryUpdateRequest(inputAmount = 4, latestTransactionId = 41)),
                Triple(7L, InventoryUpdateType.Absolute, InventoryUpdateRequest(inputAmount = 9, latestTransactionId = 41))),
            sent,
        )
    }

    @Test
    fun anEmptyOrNonNumericAmountIsAnAmountErrorAndNothingIsSent() {
        val viewModel = InventoryEditorViewModel(GetInventoryUseCase(preferences, repository), update, 7)
        // Empty text, text with a letter, and a number too large for a Long must all give the same
        // empty-amount error.
        listOf("", "12a", "99999999999999999999").forEach { text ->
            viewModel.clearError()
            // Lets the cleared state reach the view model's items before the next submission.
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.submitStockUpdate(InventoryUpdateType.Increase, text, item(5, 0, 0), overwrite = false)
            // The submission posts to the main looper, so it is drained before the error list is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, listOf(ErrorCode.InventoryEmptyAmount), viewModel.items.value)
        }
        viewModel.submitStockUpdate(InventoryUpdateType.Increase, "3", item(5, 0, 0), overwrite = false)
        shadowOf(Looper.getMainLooper()).idle()
        // A valid amount leaves no errors, and exactly one request, of 3, is recorded.
        assertEquals(emptyList<Any>(), viewModel.items.value)
        assertEquals(3L, sent.single().third.inputAmount)
    }
}
