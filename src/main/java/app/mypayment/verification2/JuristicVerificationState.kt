/*
 * Holds the editable state of a corporate verification form and turns it into validation errors
 * before submission. Each section copies its starting values from the given
 * MyPaymentVerificationCynoRex into Compose snapshot state, so edits trigger recomposition. At
 * construction, server-reported errors for the given status are copied into the shared
 * CorporateErrorState. buildSubmission clears that error holder, then refills it from the current
 * field values and upload slots. hasChanges and isUploadInProgress read the same sections to
 * report edits and active uploads.
 */
package app.mypayment.verification2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.toMutableStateList
import app.common2.UploadProgression
import app.mypayment.form.ChangeRequestFormState
import app.mypayment.form.CorporateErrorState
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.PaymentFormState
import app.mypayment.form.getDocumentErrors
import app.mypayment.form.getUploadErrors
import app.mypayment.form.isUploading
import app.mypayment.form.toAddressInfo
import app.mypayment.form.toJuristicOwnerInfo
import app.mypayment.form.toJuristicRegistrationInfo
import app.mypayment.form.toPersonInfo
import app.runtime.core.SnapshotMergeable
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.anyUploadInProgress
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import form.ContactPersonField
import form.CorporateField
import form.PersonnelField
import mypayment2.RegisterStatus
import text.fromString
import java.util.UUID

/**
 * Juristic (corporate) verification state holder.
 *
 * Manages all form fields for corporate business verification including:
 * - Owner/contact person info
 * - Business registration details
 * - Corporate address
 * - Personnel list
 * - Bank account (payout info)
 * - Mailing address (optional)
 */
class JuristicVerificationState(
    initial: MyPaymentVerificationCynoRex,
    val status: RegisterStatus,
) {

    val owner: OwnerSection = OwnerSection(initial.contactPersonInfo)
    val company: CompanySection = CompanySection(initial.corporateInfo)
    val address: PaymentFormState = PaymentFormState(initial.corporateAddress)
    /**
     * Must be declared before the init block, because that block looks up personnel entries by
     * index.
     */
    val documents: DocumentList = DocumentList(initial.personnel)
    private val attorney: ChangeRequestFormState = ChangeRequestFormState(initial.sectionTarget)
    var mailingRequired by mutableStateOf(initial.isUseCustomTaxInvoiceAddress)
    private var residence by mutableStateOf(initial.sectionName.fromString())
    val mailingAddress: PaymentFormState = PaymentFormState(initial.taxInvoiceAddress)
    val bankDetails: MyPaymentFormState = MyPaymentFormState(initial.payoutInfo)
    private val unsupportedSlot = lazy { TODO() }
    private val unsupportedOwner = lazy { TODO() }

    /**
     * Shared by the init block and buildSubmission; each buildSubmission call clears it before
     * validating again.
     */
    val formData: CorporateErrorState = CorporateErrorState()
    val serverForm = MyPaymentForm.cynoRexForStatus(status)
    /**
     * Runs after all property initializers above, so documents already holds one entry per initial
     * personnel record, or a single blank one.
     */
    init {
        val errors = serverForm.errors
        if (errors != null) {
            formData.contactPersonInfoErrors += errors.fieldErrors
            // Server errors arrive keyed by list position; they are re-keyed by each entry's uuid
            // so they stay with the entry if the list is later reordered. Every index in
            // errorsBySection must be a valid position in documents.
            formData.personnelErrors += errors.errorsBySection
                .map { (index, sectionErrors) -> documents[index].uuid to ErrorMap(sectionErrors) }
                .toMap()
            formData.corporateInfoErrors += errors.kindErrors
            formData.corporateAddressErrors += errors.shopErrors
            formData.payoutInfoErrors += errors.partyErrors
            formData.taxInvoiceAddressErrors += errors.payoutErrors
        }

    }

    fun getUnsupportedOwner(): DocumentSlotList {
        return unsupportedOwner.value
    }

    /**
     * Returns true if the form has any changes from default values.
     */
    fun hasChanges(): Boolean {
        // More than one personnel entry counts as a change, because the list starts with exactly
        // one entry when the default has none.
        val hasAdditionalContacts = documents.size > 1
        // Delegating to lazy means the scan over every entry's two slots only runs if the owner
        // comparison on the first operand is false, thanks to the short-circuit in the || chain.
        val uploading by lazy {
            documents.any { it.nationalIdSlot.isUploading || it.nameChangeSlot.isUploading }
        }

        // Each section is rebuilt as a model and compared with the default form. For example, an
        // untouched form with one entry, no uploads and mailingRequired false returns false.
        return with(MyPaymentVerificationCynoRex.default) {
            owner.toJuristicOwnerInfo() != contactPersonInfo ||
                    uploading ||
                    hasAdditionalContacts ||
                    company.toJuristicRegistrationInfo() != corporateInfo ||
                    address.toAddressInfo() != corporateAddress ||
                    mailingRequired ||
                    bankDetails.toPersonInfo() != MyPaymentVerificationIndividualForm.default.payoutInfo
        }
    }

    fun getUnsupportedSlot(): DocumentEntryList {
        return unsupportedSlot.value
    }

    /**
     * Clears the section fields; personnel entries are kept.
     */
    fun reset() {
        owner.reset()
        company.reset()
        address.clear()
        mailingRequired = false
        bankDetails.reset()
    }

    /**
     * Collects the seven section slots plus two slots per personnel entry; with three entries, 7 +
     * 6 = 13 slots are checked.
     */
    fun isUploadInProgress() = (
        listOf(
            owner.identityDocument,
            owner.powerOfAttorney,
            owner.attorneyIdentity,
            company.vatCertificateDocument,
            company.businessDocument,
            company.registrationDocument,
            bankDetails.bankBookForm
        ) + documents.flatMap { listOf(it.nationalIdSlot, it.nameChangeSlot) }
    ).anyUploadInProgress()

    fun buildSubmission(): Boolean {
        // Clearing first drops server errors from init and errors from any earlier call, so the
        // result reflects only the current values.
        formData.clear()
        val contactPersonInfoErrors = formData.contactPersonInfoErrors
        contactPersonInfoErrors += owner.toJuristicOwnerInfo().validate(false)
        contactPersonInfoErrors.update(ContactPersonField.NationalIdDocument) {
            addAll(owner.identityDocument.getUploadErrors())
        }
        // Attorney documents are only checked when the selected owner type asks for them;
        // otherwise their slots add no errors even if empty.
        if (owner.ownerType.requiresAttorneyDocuments) {
            contactPersonInfoErrors.update(ContactPersonField.AttorneyIdentityDocument) {
                addAll(owner.attorneyIdentity.getUploadErrors())
            }
            contactPersonInfoErrors.update(ContactPersonField.PowerOfAttorneyDocument) {
                addAll(owner.powerOfAttorney.getUploadErrors())
            }
        }
        for (contact in documents) {
            // getOrPut creates an empty ErrorMap for an entry that has none yet, so each entry's
            // two document checks write into one map.
            val contactErrors = formData.personnelErrors
                .getOrPut(contact.uuid) { ErrorMap() }

            contactErrors.update(PersonnelField.NameChangeDocument) {
                addAll(contact.nameChangeSlot.getUploadErrors())
            }
            contactErrors.update(PersonnelField.NationalIdDocument) {
                addAll(contact.nationalIdSlot.getUploadErrors())
            }
        }
        val corporateInfoErrors = formData.corporateInfoErrors
        corporateInfoErrors += company.toJuristicRegistrationInfo().validate(false)
        corporateInfoErrors.update(CorporateField.JuristicCertificateDocument) {
            addAll(company.businessDocument.getUploadErrors())
        }
        corporateInfoErrors.update(CorporateField.ListOfShareholdersDocument) {
            addAll(company.registrationDocument.getUploadErrors())
        }
        corporateInfoErrors.update(CorporateField.VatCertificateDocument) {
            addAll(company.vatCertificateDocument.getUploadErrors())
        }
        formData.corporateAddressErrors += address.toAddressInfo().getValidationErrors()
        // The mailing address is only validated while mailingRequired is true.
        if (mailingRequired) {
            formData.taxInvoiceAddressErrors += mailingAddress.toAddressInfo().getValidationErrors()
        }
        formData.payoutInfoErrors += bankDetails.getDocumentErrors()

        // True means no section recorded an error, so the form may be sent.
        return formData.isEmpty()
    }

    /**
     * Owner/Contact Person Info
     */
    class OwnerSection(initial: MyPaymentVerificationCynoRex.ContactPersonInfo) {
        /**
         * Snapshot of the starting values, compared against the current fields in isChanged.
         */
        private val initial = initial

        var ownerType by mutableStateOf(initial.ownerType)
        var primaryName by mutableStateOf(initial.firstName.fromString())
        var secondaryName by mutableStateOf(initial.lastName.fromString())
        var tertiaryName by mutableStateOf(initial.nationalId.fromString())
        var contactPhone by mutableStateOf(initial.email.fromString())
        var address by mutableStateOf(initial.birthdate)

        val identityDocument = DocumentUploadSlot(
            initialFormDocument = initial.nationalIdDocument,
            isChecklistRequired = true,
            documentType = Document.Type.IdentityCard
        )
        val powerOfAttorney = DocumentUploadSlot(
            initialFormDocument = initial.powerOfAttorneyDocument,
            isChecklistRequired = false,
            documentType = Document.Type.Other
        )
        val attorneyIdentity = DocumentUploadSlot(
            initialFormDocument = initial.attorneyIdentityDocument,
            isChecklistRequired = false,
            documentType = Document.Type.IdentityCard
        )

        /**
         * Returns every field and slot to its empty state and the owner type to Owner. Unlike
         * isChanged, this does not restore the initial values.
         */
        fun reset() {
            ownerType = MyPaymentVerificationCynoRex.OwnerType.Owner
            identityDocument.reset()
            attorneyIdentity.reset()
            powerOfAttorney.reset()

            primaryName = "".fromString()
            secondaryName = "".fromString()
            address = null
            contactPhone = "".fromString()
            tertiaryName = "".fromString()
        }

        fun isChanged() = initial != toJuristicOwnerInfo()
    }

    class CompanySection(info: MyPaymentVerificationCynoRex.CorporateInfo) {
        private val initial = info
        var registeredName by mutableStateOf(info.taxId.fromString())
        var tradeName by mutableStateOf(info.name.fromString())
        /**
         * Unknown is stored as null, so it is treated as no selection; reset also sets it back to
         * null.
         */
        var registrationType by mutableStateOf(
            if (info.type == MyPaymentVerificationCynoRex.RegistrationType.Unknown)
                null
            else info.type
        )
        var branchName by mutableStateOf(info.otherTypeName.fromString())
        val businessDocument = DocumentUploadSlot(
            initialFormDocument = info.juristicCertificateDocument,
            isChecklistRequired = true,
            documentType = Document.Type.BusinessDocument
        )
        val registrationDocument = DocumentUploadSlot(
            initialFormDocument = info.listOfShareholdersDocument,
            isChecklistRequired = false,
            documentType = Document.Type.BusinessDocument
        )
        val vatCertificateDocument = DocumentUploadSlot(
            initialFormDocument = info.vatCertificateDocument,
            isChecklistRequired = false,
            documentType = Document.Type.BusinessDocument
        )

        /**
         * Converts the current fields to a model and compares it with the starting model.
         */
        fun isChanged() = initial != toJuristicRegistrationInfo()

        fun reset() {
            businessDocument.reset()
            registrationDocument.reset()
            vatCertificateDocument.reset()
            tradeName = "".fromString()
            registeredName = "".fromString()
            registrationType = null
            branchName = "".fromString()
        }

    }

    /**
     * Personnel list backed by snapshot state; add() refuses entries beyond 20.
     */
    class DocumentList private constructor(
        private val initial: List<MyPaymentVerificationCynoRex.Personnel>,
        private val delegate: SnapshotStateList<DocumentEntry>,
    ) : MutableList<DocumentEntry> by delegate, StateObject by delegate, SnapshotMergeable {

        /**
         * An empty initial list becomes one blank entry, so the form always starts with at least
         * one personnel row.
         */
        constructor(initial: List<MyPaymentVerificationCynoRex.Personnel>) : this(
            initial = initial,
            delegate = initial
                .ifEmpty { listOf(MyPaymentVerificationCynoRex.Personnel(null, null)) }
                .map(::DocumentEntry)
                .toMutableStateList()
        )

        /**
         * With 19 entries this gives true; with 20 it gives false.
         */
        fun canAdd() = size + 1 <= MAX_SIZE

        override fun add(element: DocumentEntry): Boolean {
            if (!canAdd()) return false
            return delegate.add(element)
        }

        override fun add(index: Int, element: DocumentEntry) {
            // When the list is full, the insert is skipped without any signal to the caller.
            if (!canAdd()) return
            delegate.add(index, element)
        }

        /**
         * Matches by uuid, so it removes the intended entry even after the list has been
         * reordered.
         */
        fun removeById(id: UUID) = removeIf { it.uuid == id }

        /**
         * Exposes the list's state record so a SnapshotMergeable owner can save the current
         * contents.
         */
        override val snapshot: StateRecord get() = delegate.firstStateRecord

        /**
         * Puts a saved record at the front of the list's record chain, making it the current
         * state.
         */
        override fun restoreSnapshot(value: StateRecord) = delegate.prependStateRecord(value)

        /**
         * Conflicting snapshot writes are resolved by the list's own mergeRecords.
         */
        override fun merge(
            previous: StateRecord,
            current: StateRecord,
            applied: StateRecord
        ): StateRecord? = delegate.mergeRecords(previous, current, applied)

        companion object {
            private const val MAX_SIZE = 20
        }
    }

    /**
     * Individual personnel entry.
     */
    class DocumentEntry {
        /**
         * A fresh random id is made for each instance. It keys personnel errors, and a state
         * rebuilt from the same data gets new ids.
         */
        val uuid = UUID.randomUUID()
        val nationalIdSlot: DocumentUploadSlot
        val nameChangeSlot: DocumentUploadSlot

        constructor(
            nationalIdDocument: Document?,
            nameChangeDocument: Document?,

            ) {
            nationalIdSlot = DocumentUploadSlot(
                initialDocument = nationalIdDocument,
                key = "nationalIdDocument",
                mandatory = false,
                type = Document.Type.IdentityCard
            )
            nameChangeSlot = DocumentUploadSlot(
                initialFormDocument = nameChangeDocument,
                isChecklistRequired = false,
                documentType = Document.Type.NameChangeDocument
            )
        }

        /**
         * Copies the two documents from a server personnel record into new upload slots.
         */
        constructor(
            initial: MyPaymentVerificationCynoRex.Personnel
        ) : this(
            initial.nationalIdDocument,
            initial.nameChangeDocument
        )

        /**
         * Reports true only while neither slot has progressed beyond NotStarted.
         */
        fun isComplete(): Boolean {
            return nationalIdSlot.progression is UploadProgression.NotStarted &&
                    nameChangeSlot.progression is UploadProgression.NotStarted
        }
    }

    companion object {
        /**
         * Built once, on first access, from the default form with status UNVERIFIED.
         */
        private val defaultState by lazy {
            JuristicVerificationState(
                MyPaymentVerificationCynoRex.default,
                RegisterStatus.UNVERIFIED
            )
        }
    }
}
