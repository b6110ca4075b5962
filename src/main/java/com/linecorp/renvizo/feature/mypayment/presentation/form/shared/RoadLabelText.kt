/*
 * Shows as plain text the value that errorStringOf returns from the error map for the Road address
 * field.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import form.AddressField
import app.ui.state.ErrorMap
import validation.errorStringOf

@Composable
internal fun RoadLabelText(errors: ErrorMap) {
    Text(text = errors.errorStringOf(AddressField.Road).value)
}
