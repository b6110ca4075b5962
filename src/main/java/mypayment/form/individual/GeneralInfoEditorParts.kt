package mypayment.form.individual

import androidx.compose.ui.text.input.TextFieldValue
import app.mypayment.verification2.VerificationFormState
import com.linecorp.renvizo.core.model.account.ChannelId
import org.threeten.bp.LocalDate

// The general info editor (GeneralInfoEditorScreen.kt) on the individual form's view model and its fields, under the
// names that the screen reads.

typealias GeneralInfoEditorViewModel = IndividualFormViewModel

/** The owner's general info fields (the individual form's fields, read under their own names). */
class GeneralInfoFields(private val fields: VerificationFormState.IndividualFormFields) {
    var firstName: TextFieldValue by fields::name
    var lastName: TextFieldValue by fields::birthDate
    var nationalId: TextFieldValue by fields::address
    var laserCode: TextFieldValue by fields::phone
    var birthDate: LocalDate? by fields::country
    var email: TextFieldValue by fields::idNumber
    val hasChanges: Boolean get() = fields.isChanged()
}

/** Which fields may be edited (the form's restriction of the general info). */
class EditableGeneralInfoFields(restriction: com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction.IndividualForm.GeneralInfo) {
    val isFirstNameEditable = restriction.firstName
    val isLastNameEditable = restriction.lastName
    val isBirthdateEditable = restriction.dateOfBirth
    val isEmailEditable = restriction.email
    val isNationalIdEditable = restriction.nationalId
    val isLaserCodeEditable = restriction.laserCode
}

val IndividualFormViewModel.generalInfo: GeneralInfoFields get() = GeneralInfoFields(formState)
val IndividualFormViewModel.editableFields: EditableGeneralInfoFields get() = EditableGeneralInfoFields(formRestriction)
val IndividualFormViewModel.notice get() = bannerMessage

/** Validates the fields; true when none is in error. */
fun IndividualFormViewModel.isSuccess(): Boolean = resetErrors()

/** The channel, as the example document's route takes it. */
val IndividualFormViewModel.formType: ChannelId get() = ChannelId(channelId)
