/*
 * Maps the weight range screen's row arguments onto the row's own parameter names, and draws the
 * sheet that edits one range. The sheet keeps its three fields as local drafts keyed on the row
 * index and drops any keystroke that is not a number. It hands an edited copy of the range to
 * onSetRate only when Set is pressed, while Cancel and Delete go straight to their callbacks.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.component.OutlinedButton
import app.ui.component.PrimaryButton
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.WeightRate
import shipping.error.ErrorField
import shipping.error.ShippingError
import ui.form.FormTextField

// The weight range screen's rows and their input sheet.

/** A weight range row under the names the weight range screen passes (the last row is drawn flush). */
@Composable
fun WeightRangeItem(
    modifier: Modifier = Modifier,
    errors: List<ShippingError>,
    isLast: Boolean,
    max: String,
    min: String,
    index: Int,
    price: String,
    onClick: () -> Unit,
) = WeightRangeItem(modifier, formErrors = errors, weightLeveled = isLast, max = max, min = min, index = index, price = price, onClick = onClick)

/**
 * One weight range's input: its lowest and highest weight and its fee, each a number. Setting hands on the range
 * as typed; the row's errors show under its fields.
 */
@Composable
fun WeightRangeItemInputBottomSheetContent(
    index: Int, weightRate: WeightRate, errors: List<ShippingError>,
    onCancel: () -> Unit, onDelete: () -> Unit, onSetRate: (WeightRate) -> Unit,
) = Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // remember(index) reloads the drafts from weightRate when the sheet opens for another row.
    // With the same index, a changed weightRate does not reset them.
    var min by remember(index) { mutableStateOf(weightRate.min) }
    var max by remember(index) { mutableStateOf(weightRate.max) }
    var price by remember(index) { mutableStateOf(weightRate.price) }
    // The decimal keyboard is only a hint; the numeric check below is what rejects text.
    val number = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    // Empty text passes so a field can be cleared. For example, "1.5" passes, while "1.5.2" and
    // "abc" fail toBigDecimalOrNull, so that keystroke is dropped and the field keeps its last
    // value.
    fun numeric(text: String) = text.isEmpty() || text.toBigDecimalOrNull() != null
    Row {
        // Each field's error flag matches the passed errors against its own ErrorField only, so an
        // error on another field leaves this one unmarked.
        FormTextField(min, { if (numeric(it)) min = it }, Modifier.weight(1f), label = WeightRangeSingletons.lambda3,
            isError = errors.any { it.errorField == ErrorField.WeightRateItemMinWeight }, keyboardOptions = number, singleLine = true)
        // Whatever WeightRangeSingletons.lambda5 draws sits between the min and max fields.
        WeightRangeSingletons.lambda5()
        FormTextField(max, { if (numeric(it)) max = it }, Modifier.weight(1f), label = WeightRangeSingletons.lambda4,
            isError = errors.any { it.errorField == ErrorField.WeightRateItemMaxWeight }, keyboardOptions = number, singleLine = true)
    }
    // The fee field alone spans the full width and also takes a prefix slot.
    FormTextField(price, { if (numeric(it)) price = it }, Modifier.fillMaxWidth(), label = WeightRangeSingletons.lambda8,
        prefix = WeightRangeSingletons.lambda9, isError = errors.any { it.errorField == ErrorField.WeightRateItemShippingFee },
        keyboardOptions = number, singleLine = true)
    // The buttons share the row by equal weight, so the first range gets two buttons and any later
    // range gets three.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The first range can't be deleted: a weight rate has at least one.
        if (index > 0) OutlinedButton(onClick = onDelete, modifier = Modifier.weight(1f), content = WeightRangeSingletons.lambda1)
        OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f), content = WeightRangeSingletons.lambda2)
        // copy replaces only min, max and price and keeps the range's other values. An empty draft
        // is handed on as an empty string.
        PrimaryButton(onClick = { onSetRate(weightRate.copy(min = min, max = max, price = price)) }, modifier = Modifier.weight(1f)) {
            // This label reads its string directly, unlike the other buttons, which take theirs
            // from WeightRangeSingletons.
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(app.resources.R.string.weight_range_set))
        }
    }
}
