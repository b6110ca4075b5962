/*
 * Renders a bottom-sheet body that takes one value for a variant field and writes it to every
 * variant at once. The typed text and an error message live in saveable state, each keystroke is
 * cleaned according to the field, and the input shows a currency prefix or unit suffix by field.
 * The Done key and the bottom button both call the same onApply. onApply checks for required
 * input, writes the value through the object returned by getImageUploadScheduler, clears that
 * field's errors and calls k0 on the navigation controller. Only Stock, Price and Weight are
 * handled; any other field throws.
 */
package app.variantprice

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.product.variant.getFieldLabelForValueUpdateDialog
import app.product.variant.getTitleForApplyToAllVariantsUpdateDialog
import app.product.viewmodel.ProductVariantViewModel
import app.ui.AppColors
import app.ui.ThousandsSeparatorTransformation
import app.ui.sanitizeDecimal
import app.ui.sanitizeInteger
import app.ui.component.Button
import app.ui.component.TextButton
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import error.getLocalizedMessage
import org.joda.money.Money
import product.compose.component.FieldDecorationSingletons

@Composable
fun ApplyToAllBottomSheetContent(
  field: ProductField,
  viewModel: ProductVariantViewModel,
  navController: NavController,
  modifier: Modifier = Modifier,
) {
  // Auto focus
  val focusRequester =
    remember {
      FocusRequester()
    }
  // Keyed on Unit, so focus is requested once when the content enters composition, not on every
  // recomposition; the text field below is attached to this requester.
  LaunchedEffect(key1 = Unit) {
    focusRequester.requestFocus()
  }

  // The returned object receives the bulk set calls made in onApply.
  val form = viewModel.getImageUploadScheduler()

  // Holds per-field errors; onApply clears the ones for this field after a successful write.
  val errors = viewModel.getErrors()

  // Local state
  val fieldValue = rememberSaveable { mutableStateOf("") }
  // Null means no error; a non-empty message puts the field into its error state and is shown as
  // supporting text.
  val errorText = rememberSaveable { mutableStateOf<String?>(null) }
  val context = LocalContext.current
  // Validates the entered value and applies it to all variants
  val onApply: () -> Unit =
    remember {
      // Built once under remember, yet it reads fieldValue and errorText through their state
      // holders, so it always sees the current text.
      fun() {
        // Stock and Weight must not be empty; the Required message is stored and the method
        // returns before anything is written or the sheet is left.
        if (field == ProductField.Stock && fieldValue.value.isEmpty()) {
          errorText.value = ErrorCode.Required.getLocalizedMessage(context)
          return
        }
        if (field == ProductField.Weight && fieldValue.value.isEmpty()) {
          errorText.value = ErrorCode.Required.getLocalizedMessage(context)
          return
        }
        when (field) {
          ProductField.Stock -> {
            // toIntOrNull yields null for text that does not fit in an Int, such as ten nines, and
            // that null is passed on as is.
            form.setAllStocks(ProductField.Stock, fieldValue.value.toIntOrNull())
          }

          ProductField.Price -> {
            // Blank input becomes "THB 0"; an entry of 1500.5 becomes Money.parse("THB 1500.5").
            // Joda-Money throws if the amount has more decimal places than the currency allows.
            form.setAllPrices(
              ProductField.Price,
              Money.parse("THB " + (fieldValue.value.takeIf { it.isNotBlank() } ?: "0")),
            )
          }

          ProductField.Weight -> {
            // Unparseable text falls back to 0f; empty text never gets here because of the check
            // above.
            form.setAllWeights(ProductField.Weight, fieldValue.value.toFloatOrNull() ?: 0f)
          }

          else -> {
            // keyboardType is evaluated during composition and throws for the same fields, so an
            // unsupported field fails before this point is reached.
            throw IllegalArgumentException("Variant field not supported.")
          }
        }
        // Runs only after a successful write, so validation errors for this field are dropped
        // before the sheet is left.
        errors.clearErrorsForField(field)
        navController.k0()
      }
    }
  fun onClose() {
    navController.k0()
  }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Top bar
    Row(
      modifier =
        Modifier
          .fillMaxWidth(),
      horizontalArrangement = Arrangement.e(),
      verticalAlignment = Alignment.Top,
    ) {
      // Calls onClose, which leaves without writing anything, so the typed value is discarded.
      TextButton(
        onClick = { onClose() },
      ) {
        Text("", color = Color.Transparent)
      }
    }
    // Top bar end
    Divider()

    // Card
    Column(
      modifier =
        Modifier
          .padding(
            top = 24.dp,
            bottom = 16.dp,
            start = 16.dp,
            end = 16.dp,
          ),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Header
      Text(
        text = getTitleForApplyToAllVariantsUpdateDialog(field),
        color = AppColors.getPaletteColor1(),
        style = MaterialTheme.typography.f(),
      )
      // Value input
      ui.form.FormTextField(
        value = fieldValue.value,
        onValueChange = {
          fieldValue.value =
            when (field) {
              // Each change is cleaned before it is stored. Stock keeps an integer without a minus
              // sign, and Price and Weight keep a decimal. These rules must stay in step with the
              // keyboard types and the parsing in onApply.
              ProductField.Stock -> it.sanitizeInteger(allowNegative = false)
              ProductField.Price, ProductField.Weight -> it.sanitizeDecimal()
              else -> throw IllegalStateException("Variant field not supported.")
            }
        },
        modifier =
          androidx.compose.ui.focus.b_2.a(
            Modifier
              .focusRequester(focusRequester)
              .semantics { },
          ) { it.a() },
        label = {
          Text(
            buildAnnotatedString {
              append(getFieldLabelForValueUpdateDialog(field))
              // The asterisk gets its own span, so only it takes the palette colour and marks the
              // field as required.
              withStyle(
                SpanStyle(color = AppColors.getPaletteColor35()),
              ) {
                append("*")
              }
            },
          )
        },
        supportingText = {
          Text(errorText.value ?: "")
        },
        placeholder =
          if (field ==
            ProductField.Stock
          ) {
            { Text("0") }
          } else {
            null
          },
        prefix =
          if (field ==
            ProductField.Price
          ) {
            // The baht prefix matches the THB currency that onApply uses when parsing the price.
            FieldDecorationSingletons.instance.BahtLabel()
          } else {
            null
          },
        suffix =
          if (field ==
            ProductField.Weight
          ) {
            // The kilogram suffix is shown only for Weight, whose text onApply parses as a Float.
            FieldDecorationSingletons.instance.KgLabel()
          } else {
            null
          },
        isError = errorText.value.isNullOrEmpty().not(),
        visualTransformation = ThousandsSeparatorTransformation(),
        keyboardOptions =
          KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType =
              when (field) {
                // Stock gets a number keyboard and the decimal fields a decimal one, matching the
                // sanitizers in onValueChange.
                ProductField.Stock -> KeyboardType.Number
                ProductField.Price, ProductField.Weight -> KeyboardType.Decimal
                else -> throw IllegalStateException("Variant field not supported.")
              },
          ),
        keyboardActions =
          KeyboardActions(
            onDone = { onApply() },
          ),
        shouldShowKeyboardOnFocus = true,
        minLines = 1,
      )
    }

    // Apply button
    Button(
      onClick = onApply,
      modifier =
        Modifier
          .padding(16.dp)
          .fillMaxWidth(),
    ) {
      // The button shares onApply with the keyboard's Done action, so validation and leaving the
      // sheet behave the same either way.
      Text("")
    }
  }
}
