package com.linecorp.renvizo.core.network.model.mypayment.form

import app.serialization.NullableISOLocalDateSerializer
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate
import payload.Payload

/**
 * The overriding payoutInfo, shopInfo and phoneNumber properties satisfy members declared by
 * Payload.
 */
@Serializable
data class MyPaymentCynoRexPayload(
    val contactPersonInfo: ContactPersonInfoPayload,
    val corporateAddress: AddressPayload,
    val corporateInfo: CorporateInfoPayload,
    override val payoutInfo: PayoutInfoPayload,
    val personnel: List<PersonnelPayload>,
    override val shopInfo: ShopInfoPayload,
    val taxInvoiceAddress: AddressPayload,
    @SerialName("submitFormPhoneNo")
    override val phoneNumber: String? = null,
) : Payload {

    /**
     * Wire keys nid and nidDocument map to the nationalId properties. The birthdate goes through
     * NullableISOLocalDateSerializer, which allows a null date.
     */
    @Serializable
    data class ContactPersonInfoPayload(
        val attorneyIdentityDocument: DocumentPayload?,
        @Serializable(with = NullableISOLocalDateSerializer::class)
        val birthdate: LocalDate?,
        val email: String,
        val firstName: String,
        val lastName: String,
        @SerialName("nid")
        val nationalId: String,
        @SerialName("nidDocument")
        val nationalIdDocument: DocumentPayload,
        val ownerType: MyPaymentVerificationCynoRex.OwnerType,
        val powerOfAttorneyDocument: DocumentPayload?,
    ) {
        /**
         * The national ID document is required and always converted. The power of attorney and
         * attorney identity documents are converted only when present and otherwise stay null.
         */
        fun toDomainModel() = MyPaymentVerificationCynoRex.ContactPersonInfo(
            ownerType = ownerType,
            firstName = firstName,
            lastName = lastName,
            nationalId = nationalId,
            email = email,
            birthdate = birthdate,
            nationalIdDocument = nationalIdDocument.toDomainModel(),
            powerOfAttorneyDocument = powerOfAttorneyDocument?.toDomainModel(),
            attorneyIdentityDocument = attorneyIdentityDocument?.toDomainModel()
        )
    }

    @Serializable
    data class CorporateInfoPayload(
        val corporateName: String,
        val corporateType: MyPaymentVerificationCynoRex.RegistrationType,
        val corporateTypeName: String,
        val juristicCertificateDocument: DocumentPayload,
        val listOfShareholdersDocument: DocumentPayload?,
        val taxId: String,
        val vatCertificateDocument: DocumentPayload?,
    ) {

        /**
         * Renames corporateName to name and corporateTypeName to otherTypeName. Both the type and
         * the type name are passed whatever the type value is.
         */
        fun toDomainModel() = MyPaymentVerificationCynoRex.CorporateInfo(
            taxId = taxId,
            name = corporateName,
            type = corporateType,
            otherTypeName = corporateTypeName,
            juristicCertificateDocument = juristicCertificateDocument.toDomainModel(),
            listOfShareholdersDocument = listOfShareholdersDocument?.toDomainModel(),
            vatCertificateDocument = vatCertificateDocument?.toDomainModel(),
        )
    }

    /**
     * Only personnelMode is required. Both documents may be null.
     */
    @Serializable
    data class PersonnelPayload(
        @SerialName("nidDocument")
        val nationalIdDocument: DocumentPayload?,
        val nameChangeDocument: DocumentPayload?,
        val personnelMode: MyPaymentVerificationCynoRex.PersonnelMode,
    ) {
        fun toDomainModel() = MyPaymentVerificationCynoRex.Personnel(
            nationalIdDocument = nationalIdDocument?.toDomainModel(),
            nameChangeDocument = nameChangeDocument?.toDomainModel(),
            personnelMode = personnelMode
        )
    }
}
