/*
 * Holds a saved, serializable draft of a payment verification form whose record carries the
 * sections for both individual and juristic registrations side by side. Each nested section
 * converts itself to its form model through its own toFormModel, and the top-level toFormModel
 * reads registrationType to pick which sections to convert and which form to build. Every section
 * class with a companion exposes an Empty value for starting a blank draft.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate
import app.serialization.NullableISOLocalDateSerializer

@Serializable
data class MyPaymentFormDraft(
    val laserCode: String,
    val generalInfo: GeneralInfoFormDraft,
    val address: AddressFormDraft,
    @SerialName("isCustomShopAddress")
    val useCustomShopAddress: Boolean,
    val shopAddress: AddressFormDraft,

    val contactPersonInfo: ContactPersonInfoFormDraft,
    val personnel: List<PersonnelFormDraft>,
    val corporateInfo: CorporateInfoFormDraft,
    val corporateAddress: AddressFormDraft,
    @SerialName("isCustomTaxAddress")
    val useCustomTaxInvoiceAddress: Boolean,
    val taxInvoiceAddress: AddressFormDraft,

    val shopInfo: ShopInfoFormDraft,
    val payoutInfo: PayoutInfoFormDraft,
    val submitFormPhoneNo: String,

    val registrationType: MyPaymentShopType,
) {
    /**
     * Personal details of an individual applicant. The birthdate is nullable and goes through its
     * own serializer, so an unset date survives a save and reload as null.
     */
    @Serializable
    data class GeneralInfoFormDraft(
        @Serializable(with = NullableISOLocalDateSerializer::class)
        val birthdate: LocalDate?,
        val email: String,
        val firstName: String,
        val lastName: String,
        val nid: String,
        val nidDocument: DocumentFormDraft,
    ) {
        /**
         * laserCode is stored on the enclosing draft rather than in this section, so the caller
         * passes it in. nid and nidDocument become nationalId and nationalIdDocument on the form
         * model.
         */
        fun toFormModel(laserCode: String): MyPaymentVerificationIndividualForm.GeneralInfo {
            return MyPaymentVerificationIndividualForm.GeneralInfo(
                firstName = firstName,
                lastName = lastName,
                nationalId = nid,
                laserCode = laserCode,
                birthdate = birthdate,
                email = email,
                nationalIdDocument = nidDocument.toFormModel(),
            )
        }

        companion object {
            /**
             * Built on first access and then shared as one instance; all text fields are empty
             * strings and birthdate is null.
             */
            val Empty: GeneralInfoFormDraft by lazy {
                GeneralInfoFormDraft(
                    birthdate = null,
                    email = "",
                    firstName = "",
                    lastName = "",
                    nid = "",
                    nidDocument = DocumentFormDraft.Empty,
                )
            }

            /** The empty draft under the call form of the draft mappers. */
            fun empty() = Empty
        }
    }

    /**
     * Contact person for a juristic registration, with their identity and power-of-attorney
     * documents. ownerType defaults to Owner, so a stored draft without that key decodes as Owner.
     */
    @Serializable
    data class ContactPersonInfoFormDraft(
        val attorneyIdentityDocument: DocumentFormDraft,
        @Serializable(with = NullableISOLocalDateSerializer::class)
        val birthdate: LocalDate?,
        val email: String,
        val firstName: String,
        val lastName: String,
        val nid: String,
        val nidDocument: DocumentFormDraft,
        val ownerType: MyPaymentVerificationCynoRex.OwnerType = MyPaymentVerificationCynoRex.OwnerType.Owner,
        val powerOfAttorneyDocument: DocumentFormDraft,
    ) {

        fun toFormModel(): MyPaymentVerificationCynoRex.ContactPersonInfo {
            // Maps field by field, renaming nid and nidDocument to the nationalId names, and
            // converts each of the three documents through DocumentFormDraft.toFormModel.
            return MyPaymentVerificationCynoRex.ContactPersonInfo(
                attorneyIdentityDocument = attorneyIdentityDocument.toFormModel(),
                birthdate = birthdate,
                email = email,
                firstName = firstName,
                lastName = lastName,
                nationalId = nid,
                nationalIdDocument = nidDocument.toFormModel(),
                ownerType = ownerType,
                powerOfAttorneyDocument = powerOfAttorneyDocument.toFormModel(),
            )
        }

        companion object {
            /**
             * Leaves ownerType out, so the blank contact person gets the Owner default.
             */
            val Empty: ContactPersonInfoFormDraft by lazy {
                ContactPersonInfoFormDraft(
                    attorneyIdentityDocument = DocumentFormDraft.Empty,
                    birthdate = null,
                    email = "",
                    firstName = "",
                    lastName = "",
                    nid = "",
                    nidDocument = DocumentFormDraft.Empty,
                    powerOfAttorneyDocument = DocumentFormDraft.Empty,
                )
            }

            /** The empty draft under the call form of the draft mappers. */
            fun empty() = Empty
        }
    }

    /**
     * Company details and certificate documents for a juristic registration; corporateTypeName is
     * passed on as otherTypeName in the form model.
     */
    @Serializable
    data class CorporateInfoFormDraft(
        val corporateName: String,
        val corporateType: MyPaymentVerificationCynoRex.RegistrationType,
        val corporateTypeName: String,
        val juristicCertificateDocument: DocumentFormDraft,
        val listOfShareholdersDocument: DocumentFormDraft,
        val taxId: String,
        val vatCertificateDocument: DocumentFormDraft,
    ) {

        fun toFormModel(): MyPaymentVerificationCynoRex.CorporateInfo {
            return MyPaymentVerificationCynoRex.CorporateInfo(
                name = corporateName,
                type = corporateType,
                otherTypeName = corporateTypeName,
                juristicCertificateDocument = juristicCertificateDocument.toFormModel(),
                listOfShareholdersDocument = listOfShareholdersDocument.toFormModel(),
                taxId = taxId,
                vatCertificateDocument = vatCertificateDocument.toFormModel(),
            )
        }

        companion object {
            val Empty: CorporateInfoFormDraft by lazy {
                // Takes the first RegistrationType in declaration order as the blank choice, so
                // reordering that enum changes the default type of a new draft.
                CorporateInfoFormDraft(
                    corporateName = "",
                    corporateType = MyPaymentVerificationCynoRex.RegistrationType.entries.first(),
                    corporateTypeName = "",
                    juristicCertificateDocument = DocumentFormDraft.Empty,
                    listOfShareholdersDocument = DocumentFormDraft.Empty,
                    taxId = "",
                    vatCertificateDocument = DocumentFormDraft.Empty,
                )
            }

            /** The empty draft under the call form of the draft mappers. */
            fun empty() = Empty
        }
    }

    /**
     * One person entry of a juristic registration; unlike the other sections it has no Empty
     * value, and a blank draft can start from an empty personnel list.
     */
    @Serializable
    data class PersonnelFormDraft(
        val nidDocument: DocumentFormDraft,
        val nameChangeDocument: DocumentFormDraft,
        val personnelMode: MyPaymentVerificationCynoRex.PersonnelMode,
    ) {
        fun toFormModel(): MyPaymentVerificationCynoRex.Personnel {
            return MyPaymentVerificationCynoRex.Personnel(
                nationalIdDocument = nidDocument.toFormModel(),
                nameChangeDocument = nameChangeDocument.toFormModel(),
                personnelMode = personnelMode,
            )
        }
    }

    /**
     * The when has no else branch, so adding a MyPaymentShopType value fails to compile until this
     * mapping handles it.
     */
    fun toFormModel(): SectionUpdate {
        return when (registrationType) {
            // Reads only the individual sections plus shopInfo, payoutInfo and the phone number;
            // contactPersonInfo, personnel, corporateInfo, corporateAddress and taxInvoiceAddress
            // are ignored on this path.
            MyPaymentShopType.INDIVIDUAL -> MyPaymentVerificationIndividualForm(
                shopInfo = shopInfo.toFormModel(),
                generalInfo = generalInfo.toFormModel(laserCode),
                address = address.toFormModel(),
                useCustomShopAddress = useCustomShopAddress,
                shopAddress = shopAddress.toFormModel(),
                payoutInfo = payoutInfo.toFormModel(),
                phoneNumber = submitFormPhoneNo,
            )
            // Reads only the juristic sections plus shopInfo, payoutInfo and the phone number,
            // leaving generalInfo, laserCode, address and shopAddress unused. Personnel entries
            // keep their order, and an empty list gives an empty immutable list.
            MyPaymentShopType.JURISTIC -> MyPaymentVerificationCynoRex(
                shopInfo = shopInfo.toFormModel(),
                contactPersonInfo = contactPersonInfo.toFormModel(),
                personnel = personnel.map { it.toFormModel() }.toImmutableList(),
                corporateAddress = corporateAddress.toFormModel(),
                corporateInfo = corporateInfo.toFormModel(),
                useCustomTaxInvoiceAddress = useCustomTaxInvoiceAddress,
                taxInvoiceAddress = taxInvoiceAddress.toFormModel(),
                phoneNumber = submitFormPhoneNo,
                payoutInfo = payoutInfo.toFormModel(),
            )
            // An unknown registration type falls back to the default individual form.
            MyPaymentShopType.UNKNOWN -> MyPaymentVerificationIndividualForm.instance
        }
    }
}
