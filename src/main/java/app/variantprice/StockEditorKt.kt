/*
 * Renders a scrollable screen where each variant's stock count is edited in a numeric text field,
 * in the order of the form's variantStates. Variants that share a variant1Value with other states
 * are shown under one group header; a value with a single state gets a plain row. Each row's text
 * is bound both ways to that variant's stock through rememberSyncedStockTextFieldValueState. The
 * bottom button validates the form, scrolls to the first invalid row if there is one, and
 * otherwise asks navigateToNextEditor to move on, copying the edited variants into the editor view
 * model's product form only when that call returns true.
 */
package app.variantprice

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import editorui.selectAllOnFocus
import editorui.variant1LazyListKey
import editorui.variant2LazyListKey
import fieldaffix.fieldPrefix
import fieldaffix.fieldSuffix
import fielderror.toErrorMessage
import ui.form.FormTextField
import kotlinx.coroutines.launch
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import app.route2.ProductRoute
import productnav.navigateToNextEditor
import resources.R
import uiutil.NumberVisualTransformation
import uiutil.bottomDivider
import uiutil.toNumericText
import uiutil.topDivider
import app.product.form2.VariantState
import app.product.form2.countsOfSubVariantInEachVariant
import app.product.form2.groupHeadersUpTo
import variantform.requireProductForm
import variantui.EditVariantsButton
import app.product.image.ProductVariantEditorGroupingItem
import app.product.image.ProductVariantEditorItem
import app.product.image.ProductVariantImage

/**
 * Every error lookup, error clear, affix, step check and navigation call here passes this key, so
 * they all refer to the stock field.
 */
internal val defaultStock = ProductField.Stock

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductVariantStockEditor(
    navController: NavController,
    viewModel: ProductEditorViewModel,
    variantViewModel: ProductVariantViewModel,
    modifier: Modifier = Modifier,
) {
    // The returned object is used as the variant form: its variantStates build the rows, it is
    // validated by the button, and it is passed to updateFrom on success.
    val variantForm = variantViewModel.getImageUploadScheduler()
    val errors = variantViewModel.getErrors()
    // Maps each variant1Value to its number of states. For states with values A, A, B this gives
    // A→2 and B→1, so both A rows become sub variants under a header and B is a plain row.
    val variant1CountMap = variantForm.countsOfSubVariantInEachVariant()

    // This flag only picks the button label, done or next.
    val isLastStep = isLastEditingStep(navController, defaultStock)

    val isReferredFromMainProductEditScreen = getReferredFromMainProductEditScreen(navController)

    val onBack = ConfirmExitBackHandler(navController, variantViewModel)

    val focusManager = LocalFocusManager.current

    val coroutineScope = rememberCoroutineScope()

    val listState = rememberLazyListState()

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(text = stringResource(R.string.stock_editor_title)) },
                navigationIcon = {
                    PreviousIcon { onBack() }
                },
            )
        },
    ) {
        LazyColumn(
            modifier = Modifier.padding(paddingValues = it),
            state = listState,
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
        ) {
            item {
                EditVariantsButton(
                    modifier = Modifier.padding(bottom = 8.dp),
                    onClick = {
                        navController.navigate(ProductRoute.VariantsRoute.VariantValuesRoute.createRoute())
                    },
                )
            }

            // Items are declared in variantStates order. A header is detected by comparing with
            // the previous state only, so states sharing a variant1Value must be adjacent for
            // their group to get a single header.
            variantForm.variantStates.forEachIndexed { index, variantState ->
                val prevVariant = variantForm.variantStates.getOrNull(index - 1)
                // A value missing from the map counts as 0, which makes the row a plain row and
                // not a sub variant.
                val variant1Count = variant1CountMap[variantState.variant1Value] ?: 0
                val isSubVariant = variant1Count > 1

                // A group header is shown once before the sub variants of the same variant 1
                if (prevVariant?.variant1Value != variantState.variant1Value && isSubVariant) {
                    // The header gets its own key, separate from the row key, so headers and rows
                    // each keep their identity for animateItemPlacement.
                    item(key = variant1LazyListKey(variantState = variantState)) {
                        // The first state's header gets no top divider because it sits directly
                        // under the edit button.
                        ProductVariantEditorGroupingItem(
                            {
                                ProductVariantImage(variantState.imageUrl.value, null, Modifier.fillMaxSize())
                            },
                            {
                                Text(text = variantState.variant1Value ?: "")
                            },
                            {
                                Text(
                                    text = pluralStringResource(
                                        R.plurals.sub_variant_count,
                                        variant1CountMap[variantState.variant1Value] ?: 0,
                                        *arrayOf<Any>(),
                                    ),
                                )
                            },
                            Modifier
                                .animateItemPlacement()
                                .then(if (index != 0) Modifier.topDivider() else Modifier),
                        )
                    }
                }

                item(key = variant2LazyListKey(variantState = variantState)) {
                    // Each row holds its own text state, restored by rememberSaveable, while the
                    // stock value itself stays in the variant state.
                    var stockTextFieldValue by rememberSyncedStockTextFieldValueState(
                        variantState = variantState,
                    )
                    // A sub variant row draws a bottom divider only if it is the last item of the
                    // whole list. Plain rows always draw one.
                    val hasBottomDivider = !isSubVariant || index == variantForm.variantStates.lastIndex
                    ProductVariantEditorItem(
                        {
                            ProductVariantImage(variantState.imageUrl.value, null, Modifier.fillMaxSize())
                        },
                        {
                            // Sub variant rows show variant2Value because the group header already
                            // shows variant1Value.
                            val title = if (isSubVariant) variantState.variant2Value else variantState.variant1Value
                            Text(text = title ?: "")
                        },
                        {
                            // Errors are read again each time this slot recomposes, so clearing an
                            // error removes the message and the error color together.
                            val fieldErrors = errors.errorsOf(variantState, defaultStock)
                            FormTextField(
                                value = stockTextFieldValue,
                                onValueChange = { textFieldValue ->
                                    if (stockTextFieldValue.text != textFieldValue.text) {
                                        // The error is cleared only when the text changes. A
                                        // change to just the selection or cursor, such as the one
                                        // made by selectAllOnFocus, leaves the message in place.
                                        errors.clearError(variantState, defaultStock)
                                    }
                                    stockTextFieldValue = textFieldValue.copy(
                                        text = textFieldValue.text.toNumericText(allowDecimal = false),
                                    )
                                },
                                modifier = Modifier
                                    .width(100.dp)
                                    .selectAllOnFocus(
                                        value = stockTextFieldValue,
                                        onValueChange = { stockTextFieldValue = it },
                                    ),
                                label = { Text(text = stringResource(R.string.stock)) },
                                supportingText = {
                                    Text(
                                        text = fieldErrors?.toErrorMessage() ?: "",
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.End,
                                    )
                                },
                                prefix = fieldPrefix(defaultStock),
                                suffix = fieldSuffix(defaultStock),
                                isError = !fieldErrors.isNullOrEmpty(),
                                visualTransformation = NumberVisualTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Next,
                                ),
                                keyboardActions = KeyboardActions(
                                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                                ),
                                maxLines = 1,
                            )
                        },
                        Modifier
                            .animateItemPlacement()
                            .animateContentSize()
                            .then(if (hasBottomDivider) Modifier.bottomDivider() else Modifier),
                        !isSubVariant,
                    )
                }
            }

            // Validation runs only here, so errors appear after the button is pressed and
            // disappear one field at a time as the user edits.
            item {
                Button(
                    onClick = {
                        variantForm.validate()
                        val firstErrorIndex = variantForm.indexOfFirstError(defaultStock)
                        // Scroll to the first invalid variant instead of leaving the screen
                        if (firstErrorIndex >= 0) {
                            // The list starts with the edit button, and a group header stands before each group
                            val groupHeaders = variantForm.groupHeadersUpTo(firstErrorIndex, variant1CountMap)
                            coroutineScope.launch {
                                // The target index counts the edit button, the headers and the
                                // rows in front of the error. For states A, A, B, B the items are
                                // button 0, header A 1, rows 2 and 3, header B 4, then rows 5 and
                                // 6. An error at state 2 must land on item 5, so groupHeaders has
                                // to be 2 there.
                                listState.animateScrollToItem(1 + firstErrorIndex + groupHeaders)
                            }
                        } else if (navigateToNextEditor(navController, isReferredFromMainProductEditScreen, defaultStock)) {
                            // The product form is updated only after navigateToNextEditor reports
                            // that it navigated. Pressing the button while errors exist never
                            // writes back.
                            viewModel.productFormResult.value.requireProductForm().variants
                                .updateFrom(variantViewModel.getImageUploadScheduler())
                        }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                ) {
                    // The label shows done on the last editing step and next on every other step.
                    Text(text = stringResource(if (isLastStep) R.string.done else R.string.next))
                }
            }
        }
    }
}

// Keeps the text field and the variant's stock in sync in both directions.
@Composable
private fun rememberSyncedStockTextFieldValueState(
    variantState: VariantState,
): MutableState<TextFieldValue> {
    // The stock value is the source of truth shared with validation and updateFrom. The text field
    // state below is a copy that both effects keep in line with it.
    val stock = variantState.stock
    // The initial text is the stock as a string, or empty when stock is null.
    val materializedState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            value = TextFieldValue(
                text = stock.value?.toString() ?: "",
            ),
        )
    }

    // This runs when stock changes from outside the field. The text is replaced only when it
    // differs, and copy keeps the cursor and selection. When the change came from the field
    // itself, the texts already match and typing is not disturbed.
    LaunchedEffect(stock.value) {
        val sourceText = stock.value?.toString()
        if (sourceText != materializedState.value.text) {
            materializedState.value = materializedState.value.copy(
                text = stock.value?.toString() ?: "",
            )
        }
    }

    // This is keyed on the whole TextFieldValue, so a selection-only change reruns it with the
    // same result. Empty text stores null. Digits beyond the Int range also parse to null, and
    // once stock changes to null the effect above resets the text to empty.
    LaunchedEffect(materializedState.value) {
        stock.value = materializedState.value.text.toIntOrNull()
    }

    return materializedState
}
