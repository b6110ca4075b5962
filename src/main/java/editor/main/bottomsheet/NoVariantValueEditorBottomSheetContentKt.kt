/*
 * Bottom-sheet editor that sets one numeric field (price, stock or weight) on every variant of the
 * product form. It collects the view model's form state. Each new state runs a launched effect
 * that fills the text field from the first variant, shows the validator's errors for the field and
 * requests focus. Input is filtered to integer or decimal text. Keyboard Done and the Save button
 * share one callback that writes the value to all variants, submits the field to the validator and
 * pops the back stack. Any other field throws IllegalStateException while composing.
 */
package editor.main.bottomsheet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import app.ui.component.Button
import app.ui.component.TextButton
import app.product.viewmodel.ProductEditorViewModel
import product.compose.component.FormTextFieldDefaults
import ui.form.FormTextField
import app.product.variant.editorTitle
import app.product.variant.fieldLabel
import java.math.BigDecimal
import app.product.form2.ProductFormState
import app.product.form2.VariantForm
import org.joda.money.Money
import error.errorMessage
import error.joinMessages
import `as`.NumberVisualTransformation
import `as`.TextColorError
import `as`.TextColorPrimary
import `as`.filterDecimal
import `as`.filterInteger

@Composable
public fun NoVariantValueEditorBottomSheetContent(field: ProductField,
    viewModel: ProductEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier) {
  // The same instance is attached to the text field and used by the effect to request focus.
  val focusRequester: FocusRequester = remember() { FocusRequester() }

  val state: State<Result<ProductFormState>> = viewModel.state.collectAsResultState()

  // Null while the state is Loading or Error, which also leaves the text field and Save disabled.
  val productForm: ProductFormState? = state.value.getOrNull()

  val form: VariantForm? = productForm?.variantForm

  val context: Context = LocalContext.current

  val formState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue()) }

  // Null or empty means no error, which keeps isError false.
  val error: MutableState<String?> = remember { mutableStateOf<String?>(null) }

  // Fill the text field from the first variant whenever the loaded form changes
  LaunchedEffect(state.value) {
      // Keyed on the whole result, so a new Success state overwrites any text typed before it.
      val value: String = when (val result = state.value) {
        is Result.Error, Result.Loading -> ""

        is Result.Success -> {
          // Errors are read again on every new state, so errors from a later submit show up here.
          error.value = result.data.validator.errorsOf(field).joinMessages(context)
          focusRequester.requestFocus()

          // Only the first variant's value is shown, while saving writes the value to all
          // variants.
          val varState = result.data.variantForm.variantStates[0]
          when (field) {
            // A zero or negative amount shows an empty field, while 12.50 shows "12.50".
            ProductField.PRICE -> (varState.price.value as Money).amount.takeIf { it > BigDecimal.ZERO }?.toString() ?: ""

            ProductField.STOCK -> varState.stock.value?.toString() ?: ""

            ProductField.WEIGHT -> varState.weight.value?.toString() ?: ""

            else -> throw java.lang.IllegalStateException("Variant field not supported.")
          }
        }
      }
      // The cursor is placed at the end, so "12.50" gets TextRange(5).
      formState.value = TextFieldValue(value, TextRange(value.length))
    }

  // Rebuilt when the variant form changes, so it writes to the form from the latest Success state.
  val callback: () -> Unit = remember(form) {
      callback@{
        // Form is null unless the state is Success.
        if (form == null) throw java.lang.IllegalArgumentException("Required value was null.")
        // Empty stock shows the Required message and keeps the sheet open, while empty price or
        // weight saves as zero.
        if (field == ProductField.STOCK && formState.value.text.isEmpty()) {
          error.value = ErrorCode.Required.errorMessage(context)
          return@callback
        }

        when (field) {
          ProductField.STOCK -> {
            // toIntOrNull gives null for digits beyond Int range, such as "99999999999".
            form.setAllStocks(ProductField.STOCK, formState.value.text.toIntOrNull())
          }
  
          ProductField.PRICE -> {
            val price = formState.value.text.ifBlank { "0" }
  
            // The price is always parsed in THB, so "12.5" becomes Money.parse("THB 12.5").
            form.setAllPrices(ProductField.PRICE, Money.parse("THB $price"))
          }
  
          ProductField.WEIGHT -> {
            // Text that does not parse as a float saves as 0.
            form.setAllWeights(ProductField.WEIGHT, formState.value.text.toFloatOrNull() ?: 0.0F)
          }
  
          else -> throw java.lang.IllegalStateException()
        }

        // The non-null assertion holds because form was read from productForm and was checked for
        // null above.
        productForm!!.validator.submit(field)

        // Go back
        navController.popBackStack()
      }
    }

  Column(modifier = modifier) {
    Row(modifier = Modifier.fillMaxWidth()) {
      // Cancel leaves without writing anything to the form.
      TextButton(onClick = { navController.popBackStack() }) { Text(text = "Cancel") }
    }
    Divider()
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
      Text(text = editorTitle(field), color = TextColorPrimary, style = MaterialTheme.typography.h6)
      FormTextField(
          value = formState.value,
          onValueChange = {
            val text = when (field) {
              // Stock allows digits only, with no minus sign. The error is cleared only when the
              // filtered text changes, so a move of the cursor keeps it.
              ProductField.STOCK -> it.text.filterInteger(allowNegative = false)

              ProductField.PRICE, ProductField.WEIGHT -> it.text.filterDecimal()

              else -> throw java.lang.IllegalStateException("Variant field not supported.")
            }
            if (text != formState.value.text) error.value = null
            formState.value = it.copy(text = text)
          },
          modifier = Modifier
              .focusRequester(focusRequester)
              .semantics(properties = EmptySemanticsBlock)
              .onFocusChanged(EmptyTapHandler),
          enabled = state.value is Result.Success,
          label = {
            Text(
                text = buildAnnotatedString {
                  // The label ends with a red asterisk.
                  append(fieldLabel(field))
                  // Required marker
                  withStyle(SpanStyle(color = TextColorError)) { append("*") }
                })
          },
          error = { Text(text = error.value ?: "") },
          placeholder = if (field == ProductField.STOCK) { { Text(text = "0") } } else null,
          prefix = if (field == ProductField.PRICE) FormTextFieldDefaults.pricePrefix else null,
          suffix = if (field == ProductField.WEIGHT) FormTextFieldDefaults.weightSuffix else null,
          isError = !error.value.isNullOrEmpty(),
          visualTransformation = NumberVisualTransformation(),
          keyboardOptions = KeyboardOptions(
              keyboardType = when (field) {
                // Keyboard type follows the same field split as the input filter.
                ProductField.STOCK -> KeyboardType.Number

                ProductField.PRICE, ProductField.WEIGHT -> KeyboardType.Decimal

                else -> throw java.lang.IllegalStateException("Variant field not supported.")
              },
              imeAction = ImeAction.Done),
          keyboardActions = KeyboardActions(onDone = { callback() }),
          singleLine = true,
          maxLines = 1)
    }
    // Save submits the field before it calls the callback, and the callback submits it again after
    // it writes. The non-null assertion runs only while the button is enabled, which needs a
    // Success state.
    Button(
        onClick = {
          val form = state.value.getOrNull()!!
          form.validator.submit(field)
          callback()
        },
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        enabled = state.value is Result.Success) { Text(text = "Save") }
  }
}
