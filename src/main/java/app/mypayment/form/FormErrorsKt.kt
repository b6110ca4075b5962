/*
 * Builds lists of error codes for the payout form and the mobile-number step. getDocumentErrors
 * runs the payout's own validation, then appends any upload failure from the two document slots to
 * those fields' lists. getMobileNumberErrors checks the raw input text.
 */
package app.mypayment.form

import androidx.compose.runtime.toMutableStateList
import app.common2.UploadProgression
import app.mypayment.verification2.VerificationFormState2
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import form.PayoutField

internal fun DocumentUploadSlot.getUploadErrors(): List<ErrorCode> {
    val errors = mutableListOf<ErrorCode>()
    // Only an Error progression adds a code, so loading or any other state gives an empty list.
    if (progression is UploadProgression.Error) {
        errors += ErrorCode.FileUploadError
    }
    return errors.toList()
}

internal fun MyPaymentFormState.getDocumentErrors(): Map<PayoutField, List<ErrorCode>> {
    val newState = this
    val output = mutableMapOf<PayoutField, List<ErrorCode>>()

    // Field errors from validate go in first, so an upload error lands after them in the same
    // list.
    newState.toPersonInfo().validate(false).let { errors -> output.putAll(errors) }

    // The key is always written, so the map holds NameChangeDocument and BookBankDocument even
    // when their lists are empty.
    output[PayoutField.NameChangeDocument] =
        (output[PayoutField.NameChangeDocument]?.toMutableStateList() ?: mutableListOf<ErrorCode>()).apply {
            val uploadErrors = nameChangeForm.getUploadErrors()
            addAll(uploadErrors)
        }
    output[PayoutField.BookBankDocument] =
        (output[PayoutField.BookBankDocument]?.toMutableStateList() ?: mutableListOf<ErrorCode>()).apply {
            val uploadErrors = bankBookForm.getUploadErrors()
            addAll(uploadErrors)
        }

    return output.toMap()
}

internal fun VerificationFormState2.getMobileNumberErrors(): List<ErrorCode> {
    val newState = this
    val output = mutableListOf<ErrorCode>()
    when {
        newState.inputValue.text.isBlank() -> output += ErrorCode.Required
        // This check runs only when the text is not blank, so each input gets at most one code.
        // Blank text gives only Required, and 9 characters give MobileNumberMustBeThaiFormat.
        newState.inputValue.text.length != 10 -> output += ErrorCode.MobileNumberMustBeThaiFormat
    }
    return output.toList()
}
