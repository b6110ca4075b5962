/*
 * Text-change callback for the account number field that filters the typed text through
 * sanitizeInteger. It clears the account number error only when the filtered text differs from the
 * stored text, and it always stores the filtered value.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.state.ErrorMap
import form.PayoutField
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.mypayment.form.MyPaymentFormState
import textfilter.sanitizeInteger

internal class AccountNoChangeHandler(
  private val formState: MyPaymentFormState,
  private val errorMap: ErrorMap
) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
  override fun invoke(tfv: TextFieldValue) {
    // Only the text is replaced, so the rest of the incoming value is carried over unchanged by
    // copy.
    val value = tfv.copy(
      text =sanitizeInteger(tfv.text, 10, false)
    )
    // Comparing the filtered text means input that sanitizeInteger removes entirely leaves the
    // error in place.
    if (value.text != formState.accountNumberText.text) {
      errorMap.remove(PayoutField.AccountNo)
    }
    formState.accountNumberText = value
  }
}
