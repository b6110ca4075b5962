/*
 * Shows a bottom sheet that edits one product's stock. The user picks an update type (an absolute
 * value, an increase or a decrease), types a number, sees the resulting and available stock, and
 * submits through the view model. The view model's product, submit result and error flows drive
 * the screen. A submit-result effect either closes the sheet on success, shows a failure toast, or
 * opens an out-of-stock or transaction-mismatch dialog. Confirming the out-of-stock dialog
 * resubmits with the out-of-stock check ignored, and the mismatch dialog clears the inputs and
 * reloads the product.
 */
package inventory.editor

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import analytics.LocalTracker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import components.ActionTextButton
import components.LoadingOverlay
import design.TextSecondary
import design.rememberErrorHandler
import inventory.R
import inventory.editor2.InventoryEditorViewModel
import item.ErrorField
import app.inventory2.InventoryItem
import kotlinx.coroutines.launch
import toast.ToastHelper
import tracking.Tracker
import tracking.trackingEvent

/**
 * Owns all editing state locally, with one text value per update type, and leaves loading and
 * submitting to the view model; every path that leaves the sheet calls popBackStack on the given
 * controller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InventoryEditorBottomSheet(
    navController: NavHostController,
    viewModel: InventoryEditorViewModel,
    modifier: Modifier = Modifier
) {
    val productResult by viewModel.product.collectAsResultState()
    val tracker = LocalTracker.current
    val context = LocalContext.current
    val submitResult by viewModel.submitResult.collectAsState()
    val errors by viewModel.errors.collectAsState()
    // The save button is enabled only once the product has loaded and while no submission is in
    // flight.
    val submittable = productResult is Result.Success && submitResult !is Result.Loading

    // Three separate inputs let each update type keep its own text when the user switches radio
    // buttons.
    var type by remember { mutableStateOf(InventoryUpdateType.Absolute) }
    var absoluteInput by remember { mutableStateOf(TextFieldValue()) }
    var increaseInput by remember { mutableStateOf(TextFieldValue()) }
    var decreaseInput by remember { mutableStateOf(TextFieldValue()) }

    var mismatchDialogVisible by remember { mutableStateOf(false) }
    var outOfStockDialogVisible by remember { mutableStateOf(false) }
    val errorHandler = rememberErrorHandler()

    // System back is tracked as a cancel, the same as the close button, before leaving.
    BackHandler {
        tracker.trackEvent("cancel_product_stock")
        navController.popBackStack()
    }

    LaunchedEffect(submitResult) {
        // A null result means nothing has been submitted yet, so there is nothing to react to.
        val result = submitResult ?: return@LaunchedEffect
        if (result is Result.Error) {
            // Only InventoryUpdateSubmissionException carries per-field causes; any other error
            // falls back to the generic handler and a failure toast.
            val exception = result.throwable as? InventoryUpdateSubmissionException
            if (exception == null) {
                errorHandler.handle(result.throwable)
                ToastHelper.error(
                    context,
                    context.getString(R.string.inventory_update_failed),
                    Toast.LENGTH_SHORT
                ).show()
                return@LaunchedEffect
            }
            // Both flags are recomputed from the Unknown-field causes, so an exception listing
            // neither code hides both dialogs.
            outOfStockDialogVisible =
                exception.causes[ErrorField.Unknown]?.contains(ErrorCode.InventoryBecomeOutOfStock) == true
            mismatchDialogVisible =
                exception.causes[ErrorField.Unknown]?.contains(ErrorCode.InventoryTransactionIdMismatch) == true
        } else if (result is Result.Success) {
            // On success the sheet closes first and the toast then reports the result using the
            // captured context.
            navController.popBackStack()
            ToastHelper.success(
                context,
                context.getString(R.string.inventory_update_succeeded),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    val isSubmitting = submitResult is Result.Loading
    var newStock by remember { mutableStateOf<Long?>(null) }
    val hasNewStock by remember(newStock) { derivedStateOf { newStock != null } }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Recomputes the resulting stock whenever an input, the update type or the product changes.
    LaunchedEffect(absoluteInput, increaseInput, decreaseInput, type, productResult) {
        viewModel.clearErrors()
        if (productResult !is Result.Success) return@LaunchedEffect
        // The not-null assertion relies on the Success check just above.
        val stock = productResult.dataOrNull()!!.stock
        // For example, with stock 10, Increase "5" gives 15 and Decrease "3" gives 7; empty or
        // non-numeric text gives null, which hides the projected value.
        newStock = when (type) {
            InventoryUpdateType.Absolute -> absoluteInput.text.toLongOrNull()
            InventoryUpdateType.Increase -> increaseInput.text.toLongOrNull()?.let { stock + it }
            InventoryUpdateType.Decrease -> decreaseInput.text.toLongOrNull()?.let { stock - it }
        }
    }

    // Falls back to the product's current stock when the input yields no new value, and stays null
    // while no product data exists.
    val displayedStock by remember(newStock, productResult) {
        derivedStateOf { newStock ?: productResult.dataOrNull()?.stock }
    }
    // Available stock is derived from the displayed value together with the product's ordered and
    // reserved quantities, which are passed as null when the product has no data.
    val availableStock by remember(displayedStock, productResult) {
        derivedStateOf {
            displayedStock?.let {
                InventoryItem.availableStock(
                    it,
                    productResult.dataOrNull()?.orderedQuantity,
                    productResult.dataOrNull()?.reservedQuantity
                )
            }
        }
    }
    val scrollState = rememberScrollState()

    // Remembered without keys, but it reads state-backed delegated locals at call time, so it
    // still sees the current type, inputs and product.
    val onSubmit: () -> Unit = remember {
        submit@{
            val input = when (type) {
                InventoryUpdateType.Absolute -> absoluteInput
                InventoryUpdateType.Increase -> increaseInput
                InventoryUpdateType.Decrease -> decreaseInput
            }
            // Submitting is a no-op until product data is available.
            val product = productResult.dataOrNull() ?: return@submit
            // The flag is read before launching: a submit from the out-of-stock dialog runs while
            // the dialog is still visible and so sends true, while a submit from the save button
            // sends false.
            val ignoreOutOfStock = outOfStockDialogVisible
            scope.launch {
                viewModel.submit(product, type, input.text, ignoreOutOfStock)
            }
        }
    }
    val isProductLoading by remember(productResult) {
        derivedStateOf { productResult is Result.Loading }
    }

    if (outOfStockDialogVisible) {
        Dialog(onDismissRequest = { outOfStockDialogVisible = false }) {
            // Shows zero when available stock cannot be derived.
            OutOfStockDialog(
                availableStock ?: 0L,
                {
                    // onSubmit must run before the flag is cleared, or the resubmission would lose
                    // the ignore-out-of-stock flag.
                    onSubmit()
                    outOfStockDialogVisible = false
                },
                {
                    outOfStockDialogVisible = false
                    navController.popBackStack()
                }
            )
        }
    }

    if (mismatchDialogVisible) {
        Dialog(onDismissRequest = { mismatchDialogVisible = false }) {
            TransactionMismatchDialog(
                {
                    mismatchDialogVisible = false
                    absoluteInput = TextFieldValue()
                    increaseInput = TextFieldValue()
                    decreaseInput = TextFieldValue()
                    viewModel.refresh()
                },
                { navController.popBackStack() }
            )
        }
    }

    // Layout is a close-button header, a divider, and a scrollable form that is covered by a
    // loading overlay during submission.
    Column(modifier = modifier.navigationBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ActionTextButton({
                tracker.trackEvent("cancel_product_stock")
                navController.popBackStack()
            }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Divider()
        LoadingOverlay(isSubmitting) {
            // The fade animation is keyed on the product result, so loading, success and error
            // swap with a crossfade; the inner content still reads the other state from the
            // enclosing scope.
            AnimatedContent(
                targetState = productResult,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Inventory item"
            ) { result ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The left side shows the current stock, and the right side shows the
                    // projected stock only when the input yields a value.
                    SummaryRow(
                        first = { Text(text = result.dataOrNull()?.stock?.toString().orEmpty()) },
                        second = { if (hasNewStock) Text(text = displayedStock?.toString().orEmpty()) }
                    )
                    SummaryRow(
                        first = { Text(text = type.name) },
                        second = { Text(text = availableStock?.toString().orEmpty()) }
                    )
                    // Selecting an option changes the type, which re-runs the recompute effect
                    // against that type's own input.
                    InventoryUpdateType.values().forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = type == option, onClick = { type = option })
                            Text(text = option.name)
                        }
                    }
                    // The field reads and writes whichever input belongs to the selected type.
                    OutlinedTextField(
                        value = when (type) {
                            InventoryUpdateType.Absolute -> absoluteInput
                            InventoryUpdateType.Increase -> increaseInput
                            InventoryUpdateType.Decrease -> decreaseInput
                        },
                        onValueChange = { value ->
                            when (type) {
                                InventoryUpdateType.Absolute -> absoluteInput = value
                                InventoryUpdateType.Increase -> increaseInput = value
                                InventoryUpdateType.Decrease -> decreaseInput = value
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusEvent {
                                // Scrolls the field into view whenever it gains focus.
                                if (it.isFocused) scope.launch { bringIntoViewRequester.bringIntoView() }
                            },
                        enabled = !isProductLoading,
                        isError = errors.isNotEmpty(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    // The tracked product id is an empty string when the product has not loaded.
                    Button(
                        onClick = {
                            tracker.trackEvent("save_changes", "product_id" to result.productIdStringOrNull())
                            onSubmit()
                        },
                        enabled = submittable
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * Lays out two slots in one row using secondary-coloured body2 text, with the first slot taking
 * all remaining width so the second sits at the end.
 */
@Composable
private fun SummaryRow(
    modifier: Modifier = Modifier,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) {
    ProvideTextStyle(MaterialTheme.typography.body2.copy(color = TextSecondary)) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(1f)) {
                first()
            }
            second()
        }
    }
}

/**
 * Returns an empty string rather than null when the result holds no product.
 */
private fun Result<InventoryItem>.productIdStringOrNull(): String =
    dataOrNull()?.productId?.toString() ?: ""

/**
 * Does nothing when no tracker is provided; otherwise sends the event under this screen's fixed
 * category with the given target and parameters.
 */
private fun Tracker?.trackEvent(target: String, vararg params: Pair<String, String>) {
    this?.track(trackingEvent("myshop-stock_manager-product", target, *params))
}
