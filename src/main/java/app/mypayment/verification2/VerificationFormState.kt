/*
 * Holds the editable Compose state for an individual verification form, built from an initial form
 * and a register status. Each field holder, slot list and form state is seeded from one part of
 * the initial form. The init block copies any known errors into draftFields. buildUpdate then
 * clears draftFields and refills it from the current values, so its answer depends on the state at
 * the moment of the call. reset, isModified and hasUploadInProgress each read only the subset of
 * holders named in their bodies.
 */
package app.mypayment.verification2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.anyUploadInProgress
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.IndividualFormMode.IndividualUpdateSection
import form.GeneralInfoField
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import app.mypayment.form.ChangeRequestFormState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.GeneralErrorState
import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.PaymentFormState
import app.mypayment.form.getDocumentErrors
import app.mypayment.form.getUploadErrors
import app.mypayment.form.toAddressInfo
import app.mypayment.form.toDocumentStates
import app.mypayment.form.toIndividualPersonInfo
import app.mypayment.form.toPersonInfo
import kotlinx.collections.immutable.persistentListOf
import mypayment2.RegisterStatus
import text.fromString

class VerificationFormState(
        initialForm: MyPaymentVerificationIndividualForm,
        val status: RegisterStatus,
        intendedSectionToUpdate: IndividualUpdateSection? = null,
) {
        companion object {
                /**
                 * Built only on first access, from the default form with an UNVERIFIED status.
                 */
                private val EMPTY by lazy { VerificationFormState(MyPaymentVerificationIndividualForm.defaultForm, RegisterStatus.UNVERIFIED) }
        }

        /**
         * Snapshot state for the general-info part of the form: each property starts from a field
         * of the captured initial info, and a write notifies the composables that read it.
         */
        class IndividualFormFields(private val initialForm: MyPaymentVerificationIndividualForm.GeneralInfo) {
                var name by mutableStateOf(fromString(initialForm.firstName))
                var birthDate by mutableStateOf(fromString(initialForm.lastName))

                var address by mutableStateOf(fromString(initialForm.nationalId))

                /**
                 * laserCode may be null, and in that case the field starts as a blank
                 * TextFieldValue.
                 */
                var phone by mutableStateOf(TextFieldValue(initialForm.laserCode ?: ""))
                /**
                 * Kept as the raw initial value rather than as text; reset assigns null to it, so
                 * this state is nullable.
                 */
                var country by mutableStateOf(initialForm.birthdate)
                var idNumber by mutableStateOf(fromString(initialForm.email))

                /**
                 * Empties the identity document slot and every text field, and sets country to
                 * null.
                 */
                fun reset() {
                        identityDocument.reset()
                        name = fromString("")
                        birthDate = fromString("")
                        country = null
                        idNumber = fromString("")
                        address = fromString("")
                        phone = fromString("")
                }

                val identityDocument = DocumentUploadSlot(
                        initialDocument = initialForm.nationalIdDocument,
                        mandatory = true,
                        type = Document.Type.IdentityCard,
                )

                /**
                 * True once the info rebuilt from the current fields differs from the info
                 * captured at construction.
                 */
                fun isChanged() = initialForm != toIndividualPersonInfo()
        }

        val personalFields = IndividualFormFields(initialForm.generalInfo)

        /** The general info's fields under the name that the individual form's section reads. */
        val currentGeneralInfo: IndividualFormFields get() = personalFields

        val addressSlots = PaymentFormState(initialForm.address)
        private val accountSlots = ChangeRequestFormState(initialForm.sectionTarget)

        /**
         * isSaving starts from useCustomShopAddress. While it is true, buildUpdate also validates
         * guardianSlots and isModified reports true.
         */
        private val savingState = mutableStateOf(initialForm.useCustomShopAddress)
        var isSaving: Boolean
                get() = savingState.value
                set(value) {
                        savingState.value = value
                }

        private val documentStatus = mutableStateOf(fromString(initialForm.sectionName))
        val guardianSlots = PaymentFormState(initialForm.shopAddress)

        val otherSlots = MyPaymentFormState(initialForm.payoutInfo)

        /**
         * Uses the DocumentEntryList defaults, which are business document type and not mandatory.
         * Both slot lists start with one blank slot when their source is empty, and they refuse
         * adds past 20 entries.
         */
        val businessDocuments = DocumentEntryList(initialForm.mccDocuments)
        val documentSlots = DocumentSlotList(
                documents = initialForm.additionalDocuments,
                type = Document.Type.Other,
                isMandatory = false,
        )

        val sectionState = initialForm.additionalWebsites.toDocumentStates()

        /**
         * Gathers the identity slot, the two otherSlots forms and every current entry of both slot
         * lists into one list, then asks whether any of them is still uploading.
         */
        val hasUploadInProgress: Boolean
                get() = persistentListOf(
                        personalFields.identityDocument,
                        otherSlots.bankBookForm,
                        otherSlots.nameChangeForm,
                        *businessDocuments.toTypedArray(),
                        *documentSlots.toTypedArray(),
                ).anyUploadInProgress()

        /**
         * Restores only personalFields, addressSlots, isSaving and otherSlots; guardianSlots, both
         * document lists and draftFields keep their content.
         */
        fun reset() {
                personalFields.reset()
                addressSlots.clear()
                isSaving = false
                otherSlots.reset()
        }

        /**
         * Compared against the default form rather than initialForm, so a form loaded with
         * non-default data reads as modified before any edit. isSaving being true on its own also
         * makes this true.
         */
        val isModified: Boolean
                get() = personalFields.toIndividualPersonInfo() != MyPaymentVerificationIndividualForm.defaultForm.generalInfo
                        || addressSlots.toAddressInfo() != MyPaymentVerificationIndividualForm.defaultForm.address
                        || isSaving
                        || guardianSlots.toAddressInfo() != MyPaymentVerificationIndividualForm.defaultForm.shopAddress
                        || otherSlots.toPersonInfo() != MyPaymentVerificationIndividualForm.defaultForm.payoutInfo


        val draftFields = GeneralErrorState()
        /**
         * Computed once from status and the intended section; its errors seed draftFields in init,
         * and its restriction gates the general-info validation in buildUpdate.
         */
        val updateResult = MyPaymentForm.individualFormForStatus(status, intendedSectionToUpdate)

        init {
                // Seed the error state with errors already known for the form
                updateResult.errors?.apply {
                        // Each error group goes into the map the code pairs it with, such as
                        // shopErrors into addressErrors and ownerErrors into shopAddressErrors.
                        // When errors is null, draftFields stays empty.
                        draftFields.generalInfoErrors.putAll(documentErrors)
                        draftFields.addressErrors.putAll(shopErrors)
                        draftFields.shopAddressErrors.putAll(ownerErrors)
                        draftFields.payoutInfoErrors.putAll(sectionErrors)
                }
        }

        fun buildUpdate(): Boolean {
                // Clearing first drops the seeded errors and any errors from an earlier call.
                draftFields.clear()

                // General info is validated only when the restriction selects any of its fields.
                if (updateResult.restriction.generalInfo.anySelected) {
                        draftFields.generalInfoErrors.putAll(personalFields.toIndividualPersonInfo().validate(false))
                }

                // Upload errors for the identity document are added whatever the restriction says,
                // so a failed upload blocks the update even when general info is not selected.
                draftFields.generalInfoErrors.update(GeneralInfoField.NationalIdDocument) {
                        addAll(personalFields.identityDocument.getUploadErrors())
                }

                draftFields.addressErrors.putAll(addressSlots.toAddressInfo().getValidationErrors())

                if (isSaving) {
                        draftFields.shopAddressErrors.putAll(guardianSlots.toAddressInfo().getValidationErrors())
                }

                draftFields.payoutInfoErrors.putAll(otherSlots.getDocumentErrors())

                // True only when no error was recorded in any group, for example with general info
                // unselected, a valid address, isSaving false and no upload or document errors.
                return draftFields.isEmpty()
        }
}
