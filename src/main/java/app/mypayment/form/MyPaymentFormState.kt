/*
 * Holds the editable payout form in Compose state, seeded from a PayoutInfo, with two document
 * upload slots. toPersonInfo rebuilds a PayoutInfo from the current fields and trims the text.
 * hasChanges compares that result with the initial value, so change detection rests on PayoutInfo
 * equality. reset clears the fields and slots but keeps initialState, so hasChanges still compares
 * against the original afterwards.
 */
package app.mypayment.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import text.fromString

class MyPaymentFormState(
    private val initialState: PayoutInfo
) {

    val bankBookForm = DocumentUploadSlot(
        initialFormDocument = initialState.bookBankDocument,
        isChecklistRequired = true,
        documentType = Document.Type.BookBank,
    )

    /**
     * Unlike the bank-book slot, this slot is built with no checklist requirement.
     */
    val nameChangeForm = DocumentUploadSlot(
        initialFormDocument = initialState.nameChangeDocument,
        isChecklistRequired = false,
        documentType = Document.Type.NameChangeDocument
    )

    /**
     * A blank bankId starts as null, and toPersonInfo turns null back into an empty string. An
     * initial "" therefore still compares equal.
     */
    var inputText by mutableStateOf(
        if (initialState.bankId.isNullOrBlank()) {
            null
        } else {
            initialState.bankId
        }
    )

    var accountNumberText by mutableStateOf(
        initialState.accountNo.fromString()
    )
    var accountNameText by mutableStateOf(
        initialState.accountName.fromString()
    )
    var validationStatus by mutableStateOf(
        initialState.settlementOption
    )


    fun reset() {
        bankBookForm.reset()
        nameChangeForm.reset()
        inputText = null
        accountNameText = "".fromString()
        accountNumberText = "".fromString()
        validationStatus = PayoutInfo.SettlementOption.Unknown
    }

    /**
     * The text is trimmed before the comparison, so typing only spaces around an already trimmed
     * value reports no change.
     */
    fun hasChanges(): Boolean {
        val newState = toPersonInfo()
        return (initialState != newState)
    }
}

/** The same in the call form that the payout editor's parameter lambda uses (the form's payout state, null before the form has a type). */
@JvmName("toPersonInfoOf")
internal fun toPersonInfo(state: MyPaymentFormState?) = state?.toPersonInfo()

/**
 * A null validationStatus is written as Unknown, the same value reset uses.
 */
internal fun MyPaymentFormState.toPersonInfo() =
    PayoutInfo(
        bankId = inputText.orEmpty(),
        accountNo = accountNumberText.text.trim(),
        accountName = accountNameText.text.trim(),
        settlementOption = validationStatus ?: PayoutInfo.SettlementOption.Unknown,
        bookBankDocument = bankBookForm.toDocument(),
        nameChangeDocument = nameChangeForm.toDocument(),
    )
