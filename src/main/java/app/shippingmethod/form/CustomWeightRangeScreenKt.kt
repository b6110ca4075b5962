/*
 * Runs a Compose screen that edits a shipping method's weight ranges in local state, seeded once
 * from the view model's form data and the weight-rate subset of its errors. Tapping a row stores
 * its position in selectedIndex and shows a modal bottom sheet for that row. The sheet's set and
 * delete callbacks rewrite the local rate and error lists, then dismiss the sheet, which resets
 * the index to -1. The view model is written only by Save, which pushes the edited rates, the
 * error field and the remaining local errors before popping back. Back press and the app bar back
 * button compare local rates with the form's and open a leave-without-save route when they differ.
 */
package app.shippingmethod.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import app.R
import app.tracking.AnalyticsEvent
import app.tracking.compose.trackerLocal
import app.ui.component.MyShopAppBar
import app.ui.component.NavTextButton
import app.ui.component.TextButton
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.hasChanges
import geolocation.picker.ShippingRoute
import geolocation.picker.ShippingMethodViewModel
import shipping.error.ErrorField
import shipping.error.ShippingError
import shipping.error.isWeightRateField
import shipping.method.ui.WeightRangeItem
import shipping.method.ui.WeightRangeItemInputBottomSheetContent

/**
 * Screen name attached to every analytics event this screen sends, each paired with the form
 * type's tracking value.
 */
private const val ANALYTICS_SCREEN_NAME = "myshop-settings-shipping_settings_form"

/**
 * The formType argument is read only to tag analytics events. The view model is read for the
 * starting data and written on save.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun CustomWeightRangeScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    shippingMethodViewModel: ShippingMethodViewModel,
    formType: ShippingMethodFormData.FormAction,
) {
    // Collected as state so the back handlers compare the edits against the form's rates as they
    // are at the moment of the press.
    val shippingMethodForm = shippingMethodViewModel.formDataFlow.collectAsState()
    val errors = shippingMethodViewModel.formErrorsFlow.collectAsState()

    // Remembered once, so later emissions of formDataFlow do not overwrite edits while the screen
    // stays composed. An empty stored list starts the editor with a single DEFAULT row, which
    // gives the user a row to tap.
    var weightRates = remember { mutableStateOf(
        shippingMethodForm.value.weightRates.ifEmpty {
            listOf(ShippingMethodFormData.WeightRate.DEFAULT)
        }
    ) }
    // Keeps only errors whose field name passes isWeightRateField. Each kept error's index is
    // matched against row positions, both for the list rows and for the sheet.
    var weightRateErrors = remember {
        mutableStateOf(errors.value.filter { isWeightRateField(it.fieldName) })}
    // The value -1 means no row is selected. The sheet content draws nothing unless this index
    // falls inside the current list.
    var selectedIndex = remember {
        mutableStateOf(-1)
    }

    // Holds the software keyboard controller, which can be null, so each hide call uses a safe
    // call.
    val focusManager = LocalSoftwareKeyboardController.current
    // confirmValueChange refuses HalfExpanded and skipHalfExpanded is set, so the sheet only moves
    // between Hidden and Expanded. The BackHandler's Expanded check relies on this.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true,
    )
    val scope = rememberCoroutineScope()
    val trackingService = trackerLocal.current

    // Clears the selection first, so the sheet content empties at once. The hide runs in a
    // coroutine because it suspends while the sheet animates.
    fun dismissInputBottomSheet() {
        selectedIndex.value = -1

        focusManager?.hide()
        scope.launch {
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }

    // Capture back press and user friendly dialog if not saved yet
    BackHandler {
        // ModalSheet is opened -> close
        if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
            dismissInputBottomSheet()
        }
        // Custom Weight Range has modified data -> ask user to confirm
        else if (hasChanges(weightRates.value, shippingMethodForm.value.weightRates)) {
            navController.navigate(ShippingRoute.LeaveWithoutSave.instance.route)
        }
        // Custom Weight Range has not modified data -> back directly
        else {
            navController.popBackStack()
        }
    }
    // Dismiss keyboard on bottom sheet close
    LaunchedEffect(sheetState.currentValue) {
        // Keyed on the sheet value, so it reruns on every transition. This also hides the keyboard
        // when the sheet closes by a swipe or a scrim tap, paths that skip
        // dismissInputBottomSheet.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            focusManager?.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            val index = selectedIndex.value
            if (index > -1 && index < weightRates.value.size) {
                // Passes only the selected row's errors, so the sheet shows messages for the row
                // being edited.
                val errorItem = weightRateErrors.value.filter { it.index == selectedIndex.value }
                val weightRateForm = weightRates.value[selectedIndex.value]
                WeightRangeItemInputBottomSheetContent(
                    index = selectedIndex.value,
                    weightRate = weightRateForm,
                    errors = errorItem,
                    onCancel = {
                        trackingService?.track(
                            AnalyticsEvent.create(
                                screen = ANALYTICS_SCREEN_NAME,
                                event = "cancel_edit_weight_rate",
                                "formType" to formType.trackingValue
                            )
                        )
                        dismissInputBottomSheet()
                    },
                    onDelete = {
                        trackingService?.track(
                            AnalyticsEvent.create(
                                screen = ANALYTICS_SCREEN_NAME,
                                event = "delete_weight_rate",
                                "formType" to formType.trackingValue
                            )
                        )
                        if (selectedIndex.value > -1) {
                            // Removing the row shifts every later row up by one position.
                            val updatedWeightRates = weightRates.value.toMutableList().apply {
                                removeAt(selectedIndex.value)
                            }
                            weightRates.value = updatedWeightRates

                            // Drops the removed row's errors and moves each ShippingError.Error
                            // with a higher index down by one, so errors stay on the same rows.
                            // For example, deleting row 1 of four turns an error at index 3 into
                            // index 2. Other error kinds keep their index.
                            val updatedErrors = weightRateErrors.value.toMutableList().apply {
                                removeAll { it.index == selectedIndex.value }
                            }.map { val i = it.index; if (it is ShippingError.Error && i != null && i > selectedIndex.value) it.copy(index = i - 1) else it }
                            weightRateErrors.value = updatedErrors
                        }
                        dismissInputBottomSheet()
                    },
                    onSetRate = {
                        trackingService?.track(
                            AnalyticsEvent.create(
                                screen = ANALYTICS_SCREEN_NAME,
                                event = "set_weight_rate",
                                "formType" to formType.trackingValue
                            )
                        )
                        if (selectedIndex.value > -1) {
                            // The old row is read so that only changed bounds ripple into the
                            // neighbouring rows.
                            val oldWeightRate = weightRates.value[selectedIndex.value]
                            val updatedWeightRates = weightRates.value.toMutableList()
                            // auto-update previous item max because of min change
                            if (it.min != oldWeightRate.min) {
                                // Applies only when the edited row is not the first and the new
                                // min is non-blank and above zero. The previous row's max becomes
                                // min minus 0.01, so a min of "5" sets the previous max to "4.99".
                                if (selectedIndex.value - 1 >= 0 && it.min.isNotBlank() && it.min.toBigDecimal() > java.math.BigDecimal.ZERO) {
                                    val index = selectedIndex.value - 1
                                    val preWeightRate = updatedWeightRates[selectedIndex.value - 1]
                                    updatedWeightRates[index] =
                                        preWeightRate.copy(max = (it.min.toBigDecimal() - java.math.BigDecimal(
                                            "0.01"
                                        )).toString())
                                }
                            }
                            // auto-update next item min because of max change
                            if (it.max != oldWeightRate.max) {
                                // Applies only when a following row exists and the new max is
                                // non-blank and above zero. That row's min becomes max plus 0.01,
                                // so a max of "10" sets the next min to "10.01". The size check
                                // uses the original list, which has the same length as the copy.
                                if (selectedIndex.value + 1 <= weightRates.value.size - 1 && it.max.isNotBlank() && it.max.toBigDecimal() > java.math.BigDecimal.ZERO) {
                                    val index = selectedIndex.value + 1
                                    val nextWeightRate = updatedWeightRates[selectedIndex.value + 1]
                                    updatedWeightRates[index] = nextWeightRate.copy(
                                        min = (it.max.toBigDecimal() + java.math.BigDecimal(
                                            "0.01"
                                        )).toString()
                                    )
                                }
                            }
                            // The edited row is written after its neighbours, so it keeps exactly
                            // what the user entered.
                            updatedWeightRates[selectedIndex.value] = it
                            weightRates.value = updatedWeightRates

                            // Clears every error for the edited row without revalidating it. No
                            // indices shift, because the row count is unchanged.
                            val updatedErrors = weightRateErrors.value.toMutableList().apply {
                                removeAll { it.index == selectedIndex.value }
                            }
                            weightRateErrors.value = updatedErrors
                        }
                        dismissInputBottomSheet()
                    }
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    ) {
        // The app bar back button applies the same changed-or-not decision as the BackHandler, but
        // without the sheet check. The Save action commits the local lists to the view model.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                MyShopAppBar(
                    title = {
                        Text(text = stringResource(id = R.string.shipping_method_custom_weight_range_title))
                    },
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                trackingService?.track(
                                    AnalyticsEvent.create(
                                        screen = ANALYTICS_SCREEN_NAME,
                                        event = "back_weight_rate",
                                        "formType" to formType.trackingValue
                                    )
                                )
                                if (hasChanges(weightRates.value, shippingMethodForm.value.weightRates)) {
                                    navController.navigate(ShippingRoute.LeaveWithoutSave.instance.route)
                                } else {
                                    navController.popBackStack()
                                }
                            }
                        )
                    },
                    actions = {
                        NavTextButton(
                            onClick = {
                                trackingService?.track(
                                    AnalyticsEvent.create(
                                        screen = ANALYTICS_SCREEN_NAME,
                                        event = "save_weight_rate",
                                        "formType" to formType.trackingValue
                                    )
                                )
                                shippingMethodViewModel.updateResult(shippingMethodForm.value.copy(weightRates = weightRates.value))
                                shippingMethodViewModel.createResult(ErrorField.CustomWeightRange)
                                shippingMethodViewModel.addressResult(weightRateErrors.value)
                                navController.popBackStack()
                            },
                        ) {
                            Text(text = stringResource(id = R.string.general_save))
                        }
                    }
                )
            },
        ) {
            // Lists each rate row, followed by the add button.
            LazyColumn(
                modifier = modifier.padding(it),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                // Rows are keyed by position, so after a delete the row that moves up takes over
                // the removed row's key. animateItemPlacement then animates by these position
                // keys.
                itemsIndexed(
                    items = weightRates.value,
                    key = { index, _ -> index },
                ) { index, item ->
                    WeightRangeItem(
                        modifier = Modifier.animateItemPlacement(),
                        errors = weightRateErrors.value.filter { it.index == index },
                        isLast = index == weightRates.value.size - 1,
                        max = item.max,
                        min = item.min,
                        index = index,
                        price = item.price,
                        onClick = {
                            trackingService?.track(
                                AnalyticsEvent.create(
                                    screen = ANALYTICS_SCREEN_NAME,
                                    event = "weight_rate",
                                    "formType" to formType.trackingValue
                                )
                            )
                            selectedIndex.value = index
                            scope.launch {
                                if (!sheetState.isVisible) {
                                    sheetState.show()
                                }
                            }
                        },
                    )
                }
                // The add button is its own item with a fixed key, so it stays after the last row
                // and animates with the rows.
                item(key = "add_button") {
                    Column(
                        modifier = Modifier.animateItemPlacement().fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Enabled only when the list is empty or the last row has a max. The new
                        // row's min is the last max plus 0.01, so a last max of "20" gives
                        // "20.01". It falls back to "0.00" when the list is empty or the last max
                        // is blank. The new row starts with a blank max and price, which disables
                        // the button again until a max is set.
                        TextButton(
                            onClick = {
                                trackingService?.track(
                                    AnalyticsEvent.create(
                                        screen = ANALYTICS_SCREEN_NAME,
                                        event = "add_weight_rate",
                                        "formType" to formType.trackingValue
                                    )
                                )
                                val updatedList = weightRates.value.toMutableList()
                                val min = if (weightRates.value.isNotEmpty() && weightRates.value.last().max.isNotBlank()) {
                                    (weightRates.value.last().max.toBigDecimal() + java.math.BigDecimal(
                                        "0.01"
                                    )).toString()
                                } else {
                                    "0.00"}
                                updatedList.add(
                                    ShippingMethodFormData.WeightRate(
                                        max = "",
                                        min = min,
                                        price = ""
                                    )
                                )
                                weightRates.value = updatedList
                            },
                            modifier = Modifier.padding(top = 8.dp),
                            enabled = weightRates.value.isEmpty() || weightRates.value.isLastRateFilled(),
                        ) {
                            Text(text = stringResource(id = R.string.shipping_method_add_weight_range))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns false for an empty list. Otherwise it is true exactly when the last row's max is
 * non-blank, and that row's min and price are not checked.
 */
fun List<ShippingMethodFormData.WeightRate>.isLastRateFilled(): Boolean {
    if(isEmpty()) {
        return false
    }
    return last().max.isNotBlank()
}
