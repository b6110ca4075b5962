package app.mypayment.juristic

import androidx.compose.ui.text.input.TextFieldValue
import app.mypayment.verification2.JuristicVerificationState
import org.threeten.bp.LocalDate

// The contact person editor (ContactPersonInfoEditorScreen.kt) on the juristic contact person's view model and its
// section, under the names that the screen reads.

internal typealias ContactPersonInfoEditorViewModel = CynoRexViewModel

/** The contact person's fields (the owner section's, read under their own names). */
internal class ContactPersonInfoFields(val section: JuristicVerificationState.OwnerSection) {
    var firstName: TextFieldValue by section::primaryName
    var lastName: TextFieldValue by section::secondaryName
    var nationalId: TextFieldValue by section::tertiaryName
    var email: TextFieldValue by section::contactPhone
    var birthdate: LocalDate? by section::address
    val isEdited: Boolean get() = section.isChanged()
}

/** Which fields may be edited (the form's restriction of the contact person). */
internal class EnabledContactPersonFields(restriction: com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction.CynoRex.ContactPersonInfo) {
    val firstName = restriction.firstName
    val lastName = restriction.lastName
    val birthdate = restriction.birthdate
    val email = restriction.email
    val nationalId = restriction.nationalId
}

internal val CynoRexViewModel.contactPersonInfo: ContactPersonInfoFields get() = ContactPersonInfoFields(section)
internal val CynoRexViewModel.enabledFields: EnabledContactPersonFields get() = EnabledContactPersonFields(formRestriction)
internal val CynoRexViewModel.banner get() = bannerMessage

/** Validates the contact person; true when no field is in error. */
internal val CynoRexViewModel.isValid: Boolean get() = validate()
