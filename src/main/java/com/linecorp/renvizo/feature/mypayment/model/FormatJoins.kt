package com.linecorp.renvizo.feature.mypayment.model

import androidx.compose.ui.text.input.TextFieldValue
import app.mypayment.form.PaymentFormState
import app.mypayment.verification2.VerificationFormState

/** A form field's text, as the summaries read the fields' values. */
internal val TextFieldValue.value: String get() = text

/** The address form's room and the general info's birth date under the names that the summaries read. */
internal val PaymentFormState.roomNo: TextFieldValue get() = room
internal val VerificationFormState.IndividualFormFields.dateOfBirth get() = country
