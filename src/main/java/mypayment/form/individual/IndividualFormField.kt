/*
 * Renders the phone number field of the individual verification form. Its text and error list are
 * read from and written to VerificationFormState2, while whether it is enabled comes from
 * VerificationFormState. Each edit is trimmed and passed through sanitizeDigits with 10 before it
 * is stored. The field uses a phone keyboard, a mask transformation and a single line, and shows
 * its errors as supporting text.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import app.ui.MaskVisualTransformation
import app.ui.sanitizeDigits

import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage

import app.mypayment.verification2.VerificationFormState
import app.mypayment.verification2.VerificationFormState2

import ui.error.errorMessages
import ui.form.formTextField
import ui.form.sectionPadding

@Composable
internal fun AnimatedVisibilityScope.IndividualFormField(
    state: VerificationFormState,
    formState: VerificationFormState2,
) {
    val modifier = Modifier.padding(
        start = sectionPadding,
        end = sectionPadding,
        bottom = sectionPadding,
    )
    // inputValue is a TextFieldValue, so it carries selection as well as text, and the callback
    // below replaces it on every change.
    val pair = formState.inputValue
    // The field is flagged as in error whenever the errors list is non-empty, so clearing the list
    // removes the error state too.
    formTextField(
        enabled = state.updateResult.individual.phoneNumber.isEnabled,
        visualTransformation = MaskVisualTransformation.create(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        modifier = modifier,
        value = pair,
        hasErrors = !formState.errors.isEmpty(),
        onValueChange = { tfv: TextFieldValue ->
            val trimmed = tfv.text.trim()
            val sanitized = trimmed.sanitizeDigits(10)
            val new = tfv.copy(text = sanitized)
            // Changing the text drops the errors of the previous input.
            if (new.text != formState.inputValue.text) {
                // Only the text is compared, so an edit that just moves the cursor or selection
                // keeps the existing errors.
                formState.errors.clear()
            }
            formState.inputValue = new
        },
        label = MainComposables.phoneNumberLabel,
        trailingIcon = MainComposables.phoneNumberTrailingIcon,
        supportingText = {
            // Error messages are always shown in Thai.
            LocalizeAsThaiLanguage {
                Text(errorMessages(formState.errors))
            }
        },
        singleLine = true,
    )
}
