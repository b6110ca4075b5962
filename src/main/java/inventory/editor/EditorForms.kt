package inventory.editor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.data.bus.RefreshableFlowDataBus
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import inventory.editor2.InventoryEditorViewModel
import kotlinx.coroutines.flow.Flow

// The stock editor's sheet calls its view model, item and dialogs in these forms.

/** The stock editor's sheet as its route opens it: the nav host's controller. */
@Composable
fun InventoryEditorBottomSheet(navController: NavController, viewModel: InventoryEditorViewModel, modifier: Modifier = Modifier) =
    InventoryEditorBottomSheet(navController as NavHostController, viewModel, modifier)

/** The item being edited (loading first), the last submission's result and its field errors. */
@Suppress("UNCHECKED_CAST")
internal val InventoryEditorViewModel.product: Flow<Result<InventoryItem>> get() = inventoryItem as Flow<Result<InventoryItem>>
internal val InventoryEditorViewModel.submitResult get() = result
internal val InventoryEditorViewModel.errors get() = items
internal fun InventoryEditorViewModel.clearErrors() = clearError()
internal fun InventoryEditorViewModel.refresh() = inventoryItem.refresh()

/** The item's loader: a retry loads the item again. */
internal val InventoryEditorViewModel.loader get() = inventoryItem
internal fun RefreshableFlowDataBus<*>.retry() = refresh()
internal fun InventoryEditorViewModel.submit(item: InventoryItem, type: InventoryUpdateType, input: String, ignoreOutOfStock: Boolean) =
    submitStockUpdate(type, input, item, ignoreOutOfStock)

/** An item's stock on hand, the quantity ordered (ready to ship) and the quantity reserved. */
internal val InventoryItem.stock: Long get() = onHand
internal val InventoryItem.orderedQuantity: Long get() = readyToShip
internal val InventoryItem.reservedQuantity: Long get() = reserved
internal fun InventoryItem.Companion.availableStock(stock: Long, ordered: Long?, reserved: Long?) = availableQuantity(stock, reserved, ordered)

/** The dialogs that the sheet opens: the stock would run out, or the item changed meanwhile. */
@Composable
internal fun OutOfStockDialog(availableStock: Long, onConfirm: () -> Unit, onCancel: () -> Unit) =
    InventoryBecomeOutOfStockNoticeDialogContent(availableStock, onConfirm, onCancel)

@Composable
internal fun TransactionMismatchDialog(onConfirm: () -> Unit, onCancel: () -> Unit) =
    InventoryLocalDataTimeoutNoticeDialogContent(onConfirm, onCancel)

// The dialogs' texts (DialogComposables' lambdas, in the order the dialogs hold them).
internal val DialogComposables.localDataTimeoutTitle get() = lambda1
internal val DialogComposables.localDataTimeoutContent get() = lambda2
internal val DialogComposables.localDataTimeoutCancelLabel get() = lambda3
internal val DialogComposables.localDataTimeoutConfirmLabel get() = lambda4
internal val DialogComposables.outOfStockTitle get() = lambda5
internal val DialogComposables.outOfStockCancelLabel get() = lambda6
internal val DialogComposables.outOfStockConfirmLabel get() = lambda7

/** The gap between a dialog's buttons. */
@Composable
internal fun ButtonSpacer() = Spacer(Modifier.height(8.dp))

/** An update type's test tag, set from within a semantics block. */
internal fun androidx.compose.ui.semantics.SemanticsPropertyReceiver.UpdateTypeTextSemantics(type: InventoryUpdateType): Unit =
    inventory.editor.UpdateTypeTextSemantics(type).invoke(this)

/** The stock input's leading icon: the app's stock icon. */
internal val ValueInputIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(app.dashboard.di.IconIds.INVENTORY_GRID), contentDescription = null)
}
