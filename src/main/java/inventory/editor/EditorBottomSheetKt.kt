/*
 * Shows the stock editor sheet for one product. It collects the view model's product, stock, error
 * and submission flows as state and shows a retry screen if loading the product fails; otherwise
 * it shows the product header, the count rows, a tab row for the update type and the matching
 * input form. Each update type keeps its own text field state, so switching tabs keeps what was
 * typed in the others. The save button and the form share one submit action, and isSubmitting from
 * the view model disables input while a save runs.
 */
package inventory.editor

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.oaplus.core.common.result.Result
import com.linecorp.oaplus.core.model.data.inventory.InventoryUpdateType
import com.linecorp.oaplus.feature.inventory.R
import inventory.editor.GenericErrorContent
import component.InventoryTabRow
import app.ui.component.PrimaryButton
import header.ProductHeader
import inventory.editor2.InventoryEditorViewModel
import kotlinx.coroutines.launch

/**
 * Reads every flow from the view model as Compose state. Only the update type and the three text
 * inputs are held here, in remember. The view model receives the typed text only when submit is
 * pressed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InventoryEditorBottomSheet(
    navController: NavController,
    viewModel: InventoryEditorViewModel,
    modifier: Modifier = Modifier
) {
    val productResult by viewModel.productResult.collectAsState()
    val isSubmitting by viewModel.isSubmitting.collectAsState()
    val currentStock by viewModel.currentStock.collectAsState()
    val hasReservedStock by viewModel.hasReservedStock.collectAsState()
    val currentAvailableStock by viewModel.currentAvailableStock.collectAsState()
    val inventoryItemsError by viewModel.inventoryItemsError.collectAsState()
    // Starts on the first enum entry. Through the positional list used in onSubmit, that entry
    // maps to the increase input.
    var selectedUpdateType by remember { mutableStateOf(InventoryUpdateType.entries.first()) }
    var decreaseStockInput by remember { mutableStateOf(TextFieldValue()) }
    var increaseStockInput by remember { mutableStateOf(TextFieldValue()) }
    var stockAbsoluteInput by remember { mutableStateOf(TextFieldValue()) }
    // Input and the save button are disabled for as long as the view model reports a submission in
    // progress, which blocks a second submit while the first is running.
    val isSubmitEnabled = !isSubmitting
    val analyticsLogger = viewModel.analyticsLogger
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // The update type is read when the coroutine runs, the input and the item when submit is pressed
    val onSubmit: () -> Unit = onSubmit@{
        // If productResult is not a Success, pressing submit does nothing.
        val item = (productResult as? Result.Success)?.data ?: return@onSubmit
        // Picks the input by position, so the enum order must match this list: ordinal 0 takes the
        // increase field, 1 the decrease field and 2 the absolute field.
        val input = listOf(increaseStockInput, decreaseStockInput, stockAbsoluteInput)[selectedUpdateType.ordinal]
        // This is read when submit is pressed and passed on as the flag that tells the view model
        // whether to skip backend validation.
        val skipBackendValidation = hasReservedStock
        coroutineScope.launch {
            viewModel.submitStockUpdate(selectedUpdateType, input.text, item, skipBackendValidation)
        }
    }

    // Switches with an animation whenever productResult changes. An Error shows only the retry
    // content. Every other result, including one that is not yet a Success, falls through to the
    // full form.
    AnimatedContent(targetState = productResult, modifier = modifier) { result ->
        if (result is Result.Error) {
            GenericErrorContent(
                modifier = Modifier.padding(vertical = 24.dp)
            ) {
                // Retrying asks the view model to reload. The screen leaves the error state once
                // productResult changes.
                TextButton(onClick = { viewModel.reload() }) {
                    Text(text = stringResource(R.string.inventory_editor_retry))
                }
            }
            return@AnimatedContent
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            ProductHeader(
                image = { ProductImage(result) },
                name = { ProductNameText(result) },
                options = {
                    AnimatedVisibility(visible = !isSubmitting) {
                        ProductOptionText(result)
                    }
                },
                status = {
                    AnimatedVisibility(visible = isSubmitting) {
                        // Takes the latest productResult from the outer state, not the result held
                        // by this AnimatedContent frame.
                        ProductStatusText(productResult)
                    }
                },
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .animateContentSize()
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Merging descendants makes accessibility services read each label and its
                    // value as one item. All four count rows do this.
                    InventoryCountRow(
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                        label = { Text(text = stringResource(R.string.inventory_editor_available)) },
                        value = { AvailableCountText(currentAvailableStock, isSubmitting, hasReservedStock) }
                    )
                    InventoryCountRow(
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                        label = { Text(text = stringResource(R.string.inventory_editor_ready_to_ship)) },
                        value = { ReadyToShipCountText(productResult, isSubmitting) }
                    )
                    InventoryCountRow(
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                        label = { Text(text = stringResource(R.string.inventory_editor_reserved)) },
                        value = { ReservedCountText(productResult, isSubmitting) }
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                )
                // The in-stock row is placed below the divider, apart from the three rows above
                // it.
                InventoryCountRow(
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    label = { Text(text = stringResource(R.string.inventory_editor_in_stock)) },
                    value = { InStockCountText(currentStock, hasReservedStock, isSubmitting) }
                )
            }
            // The selected tab index is the enum ordinal, so the tab order inside
            // TypeTabRowContent must follow the enum order as well.
            InventoryTabRow(
                selectedIndex = selectedUpdateType.ordinal,
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
            ) {
                // Changing the type logs the choice to analytics and keeps the text already typed
                // in every input.
                TypeTabRowContent(
                    currentUpdateType = selectedUpdateType,
                    onUpdateTypeChange = { type ->
                        selectedUpdateType = type
                        analyticsLogger.logUpdateTypeSelected(type, productResult)
                    }
                )
            }
            // Keyed on the error list, so a new list rebuilds the derived flag. An empty list
            // means no errors are shown.
            val hasErrors by remember(inventoryItemsError) {
                derivedStateOf { inventoryItemsError.isNotEmpty() }
            }
            // Animates between forms when the type changes. The bring-into-view requester is
            // attached here and also passed into the form, so the form can ask to be scrolled into
            // view inside the scrolling column.
            AnimatedContent(
                targetState = selectedUpdateType,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .wrapContentHeight()
                    .bringIntoViewRequester(bringIntoViewRequester),
                label = "Form"
            ) { updateType ->
                InventoryUpdateForm(
                    updateType = updateType,
                    focusManager = focusManager,
                    enabled = isSubmitEnabled,
                    coroutineScope = coroutineScope,
                    bringIntoViewRequester = bringIntoViewRequester,
                    decreaseStockInput = decreaseStockInput,
                    onDecreaseStockInputChange = { decreaseStockInput = it },
                    increaseStockInput = increaseStockInput,
                    onIncreaseStockInputChange = { increaseStockInput = it },
                    stockAbsoluteInput = stockAbsoluteInput,
                    onStockAbsoluteInputChange = { stockAbsoluteInput = it },
                    hasErrors = hasErrors,
                    errors = inventoryItemsError,
                    analyticsLogger = analyticsLogger,
                    productResult = productResult,
                    onSubmit = onSubmit
                )
            }
            // The button logs a submit event before calling onSubmit. The form calls onSubmit
            // directly, so this logging happens only for button presses.
            PrimaryButton(
                onClick = {
                    analyticsLogger.logSubmit(productResult)
                    onSubmit()
                },
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth()
                    .semantics {},
                enabled = isSubmitEnabled
            ) {
                Text(text = stringResource(R.string.inventory_editor_save))
            }
        }
    }
}
