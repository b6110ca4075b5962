/*
 * Displays, as a plain text element, the error message that the error map holds for the
 * building-name field.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import form.AddressField
import app.ui.state.ErrorMap
import validation.errorStringOf

/**
 * Holds only the shared error map and keeps no state of its own.
 */
class BuildingNameText(
    private val errors: ErrorMap,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(errors.errorStringOf(AddressField.BuildingName).value)
    }
}
