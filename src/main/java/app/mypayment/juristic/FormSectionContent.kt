/*
 * Binds a single-line phone number field to verificationState. Each edit is trimmed, limited to 10
 * characters and stored as the new input value, and it clears the stored errors only if the text
 * really changed. The field is editable only when cynoRex's phone number restriction allows it.
 * The same error list drives both the error styling and the Thai supporting text.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.mypayment.verification2.VerificationFormState2
import app.ui.common.FieldStyle
import app.ui.common.limitLength
import ui.form.FormTextField
import app.validation.errorMessage
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage

@Composable
internal fun ColumnScope.FormSectionContent(
    cynoRex: MyPaymentFormRestriction.CynoRex,
    verificationState: VerificationFormState2
) {
    // Trimming runs before the length limit, so "  0812345678  " becomes "0812345678" and keeps
    // all ten digits. Only whitespace at the start and end is removed.
    FormTextField(
        value = verificationState.getInputValue(),
        onValueChange = { tfv ->
            val newText: String = limitLength(tfv.text.trim(), 10)
            val newValue1: TextFieldValue = tfv.copy(text = newText)
            // Old errors no longer apply once the text itself has changed
            val isTextChanged: Boolean = newValue1.text != verificationState.getInputValue().text
            if (isTextChanged) {
                // The check compares against the value still stored, before setInputValue runs. So
                // a cursor move or selection change that leaves the text the same keeps the
                // existing errors.
                verificationState.getErrors().clear()
            }
            verificationState.setInputValue(newValue1)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = cynoRex.getPhoneNumber().isEditable(),
        label = MainFormLambdas.phoneNumberLabel,
        trailing = MainFormLambdas.phoneNumberTrailing,
        supportingText = {
            LocalizeAsThaiLanguage {
                Text(text = errorMessage(verificationState.getErrors()))
            }
        },
        isError = !verificationState.getErrors().isEmpty(),
        style = FieldStyle.default(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        singleLine = true,
    )
}
