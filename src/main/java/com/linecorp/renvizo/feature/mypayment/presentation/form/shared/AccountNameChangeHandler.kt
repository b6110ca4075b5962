/*
 * Text-change callback for the account name field: it stores every incoming value in the form
 * state, but clears the field's error only when the text itself differs.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.state.ErrorMap
import form.PayoutField
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.mypayment.form.MyPaymentFormState

internal class AccountNameChangeHandler(
  private val formState: MyPaymentFormState,
  private val errorMap: ErrorMap
) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
  override fun invoke(it: TextFieldValue) {
    // A selection-only change with identical text keeps any existing AccountName error.
    if (it.text != formState.accountNameText.text) {
      errorMap.remove(PayoutField.AccountName)
    }
    formState.accountNameText = it
  }
}
