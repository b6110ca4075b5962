/*
 * Shows the error messages recorded for one contact-person field in the error state, as a single
 * Text.
 */
package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import form.ContactPersonField
import app.mypayment.form.CorporateErrorState
import error.errorMessages

private class ThaiLanguageLabelContent(
    private val slot: CorporateErrorState,
    private val field: ContactPersonField,
) {
    @Composable
    operator fun invoke() {
        Text(text = slot.contactPersonInfoErrors[field].errorMessages())
    }
}
