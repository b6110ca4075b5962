/*
 * Builds the price and weight editors over every variant of a product; both run
 * VariantValueEditor, differing only in the field and in the VariantFieldText that turns a
 * VariantState's value into field text and back. The screen is one lazy list: an edit-variants
 * button, an apply-to-all header, a text row per variant with a group header where a run of shared
 * variant 1 values begins, and a Next or Done button. Each keystroke goes straight into the
 * variant view model's form; only the button, after validation finds no error, copies that form
 * into the product editor's form.
 */
package app.variantprice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import app.product.form2.ProductVariantForm
import app.product.form2.VariantState
import app.product.form2.countsOfSubVariantInEachVariant
import app.product.form2.groupHeadersUpTo
import app.product.image.ProductVariantEditorGroupingItem
import app.product.image.ProductVariantEditorItem
import app.product.image.ProductVariantImage
import app.product.variant.title
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import app.route2.ProductRoute
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import editorui.variant1LazyListKey
import editorui.variant2LazyListKey
import fieldaffix.fieldPrefix
import fieldaffix.fieldSuffix
import fielderror.toErrorMessage
import kotlinx.coroutines.launch
import org.joda.money.Money
import productnav.navigateToNextEditor
import app.product.image.ApplyToAllActionableListHeader
import resources.R
import ui.form.FormTextField
import uiutil.NumberVisualTransformation
import uiutil.toNumericText
import variantform.requireProductForm
import variantui.EditVariantsButton
import java.math.RoundingMode

internal val defaultPriceField = ProductField.Price
/**
 * The weight field; the button compares against it to run validateWeights instead of
 * validatePrices.
 */
internal val defaultUnit = ProductField.Weight

/** How a variant field's text is read from a variant and written back to it. */
private class VariantFieldText(val read: (VariantState) -> String, val write: (VariantState, String) -> Unit)

/** Baht with up to two decimals; an empty field is a zero price. */
private val priceText = VariantFieldText(
    read = { state -> state.price.value.takeIf { !it.isZero }?.amount?.stripTrailingZeros()?.toPlainString() ?: "" },
    write = { state, text ->
        val price = state.price.value
        state.price.value = text.toBigDecimalOrNull()?.let { Money.of(price.currencyUnit, it, RoundingMode.HALF_UP) }
            ?: Money.zero(price.currencyUnit)
    },
)

/** Kilograms; an empty field leaves the weight unset. */
private val weightText = VariantFieldText(
    read = { state -> state.weight.value?.toString() ?: "" },
    write = { state, text -> state.weight.value = text.toFloatOrNull() },
)

/** Every variant's price. */
@Composable
fun ProductVariantPriceEditor(navController: NavController, viewModel: ProductEditorViewModel, variantViewModel: ProductVariantViewModel) =
    VariantValueEditor(navController, viewModel, variantViewModel, defaultPriceField, priceText)

/** Every variant's weight. */
@Composable
fun ProductVariantWeightEditor(navController: NavController, viewModel: ProductEditorViewModel, variantViewModel: ProductVariantViewModel) =
    VariantValueEditor(navController, viewModel, variantViewModel, defaultUnit, weightText)

/** The sub variants' group header: the first variant's image, the variant 1 value and how many sub variants it has. */
private fun LazyListScope.variantGroupHeader(state: VariantState, subVariantCount: Int) =
    item(key = variant1LazyListKey(variantState = state)) {
        // Slots in order: image, variant 1 value and the plural sub variant count; built only for
        // groups of more than one.
        ProductVariantEditorGroupingItem(
            { ProductVariantImage(state.imageUrl.value, null, Modifier.fillMaxSize()) },
            { Text(text = state.variant1Value ?: "") },
            { Text(text = pluralStringResource(R.plurals.sub_variant_count, subVariantCount)) },
        )
    }

/**
 * A decimal field per variant for [field] (price or weight), as the stock editor lists them; its button checks the
 * variants and scrolls to the first one in error, else goes on to the next field's editor or back to the product form.
 */
@Composable
private fun VariantValueEditor(
    navController: NavController,
    viewModel: ProductEditorViewModel,
    variantViewModel: ProductVariantViewModel,
    field: ProductField,
    fieldText: VariantFieldText,
) {
    // The variant view model's form; rows write into its VariantStates, and it reaches the product
    // form only through the button.
    val form: ProductVariantForm = variantViewModel.getImageUploadScheduler()
    // Sub variant counts by variant 1 value; a value missing from it reads as 0, so its row shows
    // ungrouped.
    val counts = form.countsOfSubVariantInEachVariant()
    val focusManager = LocalFocusManager.current
    // Lets the button's click, which runs outside composition, launch the scroll animation on
    // listState.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The app bar's back icon and the system back share one lambda from ConfirmExitBackHandler,
    // both popping the back stack while the edits stay in the view model's form.
    Scaffold(
        topBar = {
            val onBack = ConfirmExitBackHandler(navController, variantViewModel)
            MyShopAppBar(title = { Text(text = field.title) }, navigationIcon = { PreviousIcon { onBack() } })
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding), state = listState, contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)) {
            // First of the two items before any variant row; the scroll index below counts them.
            item {
                EditVariantsButton(Modifier.padding(bottom = 8.dp)) {
                    navController.navigate(ProductRoute.VariantsRoute.VariantValuesRoute.createRoute())
                }
            }
            // Second leading item; the route carries this editor's field.
            item { ApplyToAllActionableListHeader { navController.navigate(ProductRoute.VariantsRoute.ApplyToAllRoute(field).route) } }
            form.variantStates.forEachIndexed { index, state ->
                val subVariantCount = counts[state.variant1Value] ?: 0
                // A variant 1 value with a single sub variant gets no header, and its row is
                // labelled by variant 1 instead of variant 2.
                val inGroup = subVariantCount > 1
                // A header goes before the first row of each run of equal variant 1 values; at
                // index 0 getOrNull(-1) is null, so a group at the top still gets one.
                if (inGroup && form.variantStates.getOrNull(index - 1)?.variant1Value != state.variant1Value) {
                    variantGroupHeader(state, subVariantCount)
                }
                // Keyed by the variant so that each row's remembered text follows its VariantState
                // when rows move.
                item(key = variant2LazyListKey(variantState = state)) {
                    // Seeded from the state only when a different VariantState lands here;
                    // afterwards the typed text is kept rather than read back from the state.
                    var text by remember(state) { mutableStateOf(TextFieldValue(fieldText.read(state))) }
                    val errors = variantViewModel.getErrors()
                    val fieldErrors = errors.errorsOf(state, field)
                    ProductVariantEditorItem(
                        { ProductVariantImage(state.imageUrl.value, null, Modifier.fillMaxSize()) },
                        { Text(text = (if (inGroup) state.variant2Value else state.variant1Value) ?: "") },
                        {
                            // Only a change of the text, not a cursor or selection move, clears
                            // the variant's error; the text is then reduced by toNumericText to a
                            // decimal number and written into the state at once, so the form holds
                            // what the field shows.
                            FormTextField(
                                value = text,
                                onValueChange = { changed ->
                                    if (changed.text != text.text) errors.clearError(state, field)
                                    text = changed.copy(text = changed.text.toNumericText(allowDecimal = true))
                                    fieldText.write(state, text.text)
                                },
                                modifier = Modifier.width(100.dp),
                                label = { Text(text = field.title) },
                                supportingText = {
                                    Text(fieldErrors?.toErrorMessage() ?: "", Modifier.fillMaxWidth(), textAlign = TextAlign.End)
                                },
                                prefix = fieldPrefix(field),
                                suffix = fieldSuffix(field),
                                isError = !fieldErrors.isNullOrEmpty(),
                                visualTransformation = NumberVisualTransformation(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                                maxLines = 1,
                            )
                        },
                        Modifier,
                        !inGroup,
                    )
                }
            }
            item {
                // Validates only this editor's field across all variants before looking for the
                // first one in error.
                Button(
                    onClick = {
                        if (field == defaultUnit) form.validateWeights() else form.validatePrices()
                        val firstError = form.indexOfFirstError(field)
                        if (firstError >= 0) {
                            val groupHeaders = form.groupHeadersUpTo(firstError, counts)
                            // The row's list index adds the two leading items and the headers
                            // above it: with Red, Red, Blue, Blue and an error on the fourth
                            // variant, the items are button, apply-to-all header, Red header, two
                            // rows, Blue header, two rows, so it scrolls to 2 + 3 + 2 = 7.
                            scope.launch { listState.animateScrollToItem(2 + firstError + groupHeaders) }
                        } else if (navigateToNextEditor(navController, getReferredFromMainProductEditScreen(navController), field)) {
                            // Runs only when navigateToNextEditor returns true, copying the
                            // variant edits into the variants of the product form that the
                            // editor's form state holds.
                            viewModel.productFormResult.value.requireProductForm().variants.updateFrom(form)
                        }
                    },
                    modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                ) {
                    // Done for the weight step, the last of variantEditingSteps, or when opened
                    // from the product form; Next otherwise, as for the price editor reached from
                    // the stock step.
                    Text(text = stringResource(if (isLastEditingStep(navController, field)) R.string.done else R.string.next))
                }
            }
        }
    }
}
