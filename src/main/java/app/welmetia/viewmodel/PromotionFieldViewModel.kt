/*
 * Holds the editing state for one promotion rule, given as field, and writes it into the shared
 * FormState once it validates. absoluteValue, percentageValue and valueType hold the user's input,
 * and error holds the last validation result. validateAndSave validates, stores the error, and
 * only when it is null passes the parsed value to the form's setter for field and then clears that
 * field's error in form.errorManager.
 */
package app.welmetia.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.linecorp.renvizo.feature.welmetia.model.validateLimitPerUser
import com.linecorp.renvizo.feature.welmetia.model.validateQuota
import com.linecorp.renvizo.feature.welmetia.model.validateSellingPrice
import error.Error
import kotlinx.coroutines.flow.MutableStateFlow
import app.form.FormState
import app.form.PromotionPriceType
import promotion.PromotionField.RuleType

class PromotionFieldViewModel(
    formState: FormState,
    private val field: RuleType
) : ViewModel() {

    private val form = formState

    val formHandle = formState.handle

    val absoluteValue: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())

    val percentageValue: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())

    val valueType: MutableStateFlow<PromotionPriceType> = MutableStateFlow(PromotionPriceType.Absolute)

    val error: MutableStateFlow<Error?> = MutableStateFlow(null)

    fun validateAndSave(): Boolean {
        // Selling price is checked against the text of whichever box valueType selects, together
        // with that type; limit per user and quota are checked against absoluteValue alone.
        val error = when (field) {
            RuleType.SellingPriceRule -> validateSellingPrice(
                valueType.value.let {
                    when (it) {
                        PromotionPriceType.Absolute -> absoluteValue.value.text
                        PromotionPriceType.Percentage -> percentageValue.value.text
                    }
                },
                valueType.value
            )

            RuleType.LimitPerUserRule -> validateLimitPerUser(absoluteValue.value.text)

            RuleType.QuotaRule -> validateQuota(absoluteValue.value.text)

            RuleType.ProductSnapshotIdRule -> TODO("Not supposed to be called")
        }
        // Stored before the early return, so a run that passes also clears an error shown earlier.
        this.error.value = error
        if (error != null) {
            return false
        }
        when (field) {
            // Example: valueType Percentage with percentageValue text 15 passes validation and
            // reaches setSellingPriceForAll as 15.0f; absoluteValue is not read.
            RuleType.SellingPriceRule -> form.setSellingPriceForAll(
                field = field,
                valueType = valueType.value,
                value = valueType.value.let {
                    when (it) {
                        PromotionPriceType.Absolute -> absoluteValue.value.text
                        PromotionPriceType.Percentage -> percentageValue.value.text
                    }
                }.toFloatOrNull()
            )

            // toIntOrNull hands the form null when the text is not an integer.
            RuleType.LimitPerUserRule -> form.setLimitPerUserForAll(field, absoluteValue.value.text.toIntOrNull())
            RuleType.QuotaRule -> form.setQuotaForAll(field, absoluteValue.value.text.toInt())

            RuleType.ProductSnapshotIdRule -> TODO("Not supposed to be called")
        }
        // Reached only after a value was saved, so the form's stored error for this field is
        // cleared only when the input was accepted.
        form.errorManager.clear(field)
        return true
    }
}
