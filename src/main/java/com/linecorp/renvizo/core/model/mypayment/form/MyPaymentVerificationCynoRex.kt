/*
 * Holds the merchant verification form: shop, contact person, personnel, corporate details,
 * addresses, phone number and payout data, plus lists of extra documents and websites. A lazily
 * built blank instance in the companion is the form's starting value. The nested ContactPersonInfo
 * and CorporateInfo each check their own fields with validate, which returns a map from field to
 * error codes. An empty list means the field passed, and a missing key means the field was not
 * checked. The nested enums fix the wire names for registration type, personnel role and owner
 * type.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import form.Address
import form.ContactPersonField
import form.CorporateField
import form.MccDocument
import form.ShopInfo
import form.Website
import form.isIncomplete
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.mypayment.FormValidators
import org.threeten.bp.LocalDate

/**
 * The three document and website lists are private but are still constructor properties, so they
 * count in equals, hashCode, toString and copy. Each defaults to an empty persistent list, which
 * lets callers leave them out.
 */
data class MyPaymentVerificationCynoRex(
    override val shopInfo: ShopInfo,
    val contactPersonInfo: ContactPersonInfo,
    val personnel: ImmutableList<Personnel>,
    val corporateInfo: CorporateInfo,
    val corporateAddress: Address,
    val useCustomTaxInvoiceAddress: Boolean,
    val taxInvoiceAddress: Address,
    override val phoneNumber: String,
    val payoutInfo: PayoutInfo,
    private val mccDocuments: ImmutableList<MccDocument> = persistentListOf(),
    private val additionalDocuments: ImmutableList<Document> = persistentListOf(),
    private val additionalWebsites: ImmutableList<Website> = persistentListOf(),
) : SectionUpdate {

    /** useCustomTaxInvoiceAddress as the draft mapping reads it. */
    val isUseCustomTaxInvoiceAddress get() = useCustomTaxInvoiceAddress

    companion object {

        /** The blank form, under the names that the form's states read it by. */
        val default get() = defaultInstance

        /**
         * Built once, on first access, and then shared. Both default and defaultInstance return
         * this same object. Every string starts empty, birthdate is null and type is
         * RegistrationType.Unknown, so CorporateInfo.validate reports Type as Required until a
         * real type is chosen.
         */
        val defaultInstance: MyPaymentVerificationCynoRex by lazy {
            MyPaymentVerificationCynoRex(
                shopInfo = ShopInfo.lazy,
                contactPersonInfo = ContactPersonInfo(
                    ownerType = OwnerType.Owner,
                    firstName = "",
                    lastName = "",
                    nationalId = "",
                    email = "",
                    birthdate = null,
                    nationalIdDocument = Document.defaultDocument,
                    powerOfAttorneyDocument = Document.defaultDocument,
                    attorneyIdentityDocument = Document.defaultDocument
                ),
                corporateInfo = CorporateInfo(
                    taxId = "",
                    name = "",
                    type = RegistrationType.Unknown,
                    otherTypeName = "",
                    juristicCertificateDocument = Document.defaultDocument,
                    listOfShareholdersDocument = Document.defaultDocument,
                    vatCertificateDocument = Document.defaultDocument,
                ),
                personnel = persistentListOf(),
                phoneNumber = "",
                corporateAddress = Address.instance,
                taxInvoiceAddress = Address.instance,
                useCustomTaxInvoiceAddress = false,
                payoutInfo = PayoutInfo.defaultPayoutInfoLazy
            )
        }
    }

    data class ContactPersonInfo(
        val ownerType: OwnerType,
        val firstName: String,
        val lastName: String,
        val nationalId: String,
        val email: String,
        val birthdate: LocalDate?,
        val nationalIdDocument: Document,
        val powerOfAttorneyDocument: Document?,
        val attorneyIdentityDocument: Document?,
    ) {
        /**
         * Always puts five keys, one per text or date field, and the validator results are stored
         * as returned. The document check runs only when the caller passes false, because the
         * default skips it. For example, with skipDocumentCheck = false and documentId "  ",
         * isBlank is true, so NationalIdDocument maps to [Required] and the map has six keys.
         */
        fun validate(skipDocumentCheck: Boolean = true): Map<ContactPersonField, List<ErrorCode>> {
            return buildMap {
                put(ContactPersonField.FirstName, FormValidators.validateThaiName(firstName))
                put(ContactPersonField.LastName, FormValidators.validateThaiName(lastName))
                put(ContactPersonField.NationalId, FormValidators.validateThaiNationalId(nationalId))
                put(ContactPersonField.Birthdate, FormValidators.validateOwnerBirthDate(birthdate))
                put(ContactPersonField.Email, FormValidators.validateEmail(email))

                if (!skipDocumentCheck) {
                    put(ContactPersonField.NationalIdDocument, buildList {
                        if (nationalIdDocument.documentId.isBlank()) {
                            add(ErrorCode.Required)
                        }
                    })
                }
            }
        }
    }

    data class CorporateInfo(
        val taxId: String,
        val name: String,
        val type: RegistrationType,
        val otherTypeName: String,
        val juristicCertificateDocument: Document,
        val listOfShareholdersDocument: Document?,
        val vatCertificateDocument: Document?,
    ) {
        /**
         * Name, TaxId and Type are always present, and each holds [Required] only when the value
         * is blank or Unknown. OtherTypeName is added only for Others. With type Others and
         * otherTypeName "", the map has four keys (five if documents are checked). With type
         * CompanyLimited, the OtherTypeName key is absent rather than holding an empty list.
         */
        fun validate(skipDocumentCheck: Boolean = true): Map<CorporateField, List<ErrorCode>> {
            return buildMap {
                put(CorporateField.Name, buildList {
                    if (name.isBlank()) {
                        add(ErrorCode.Required)
                    }
                })
                put(CorporateField.TaxId, buildList {
                    if (taxId.isBlank()) {
                        add(ErrorCode.Required)
                    }
                })
                put(CorporateField.Type, buildList {
                    if (type == RegistrationType.Unknown) {
                        add(ErrorCode.Required)
                    }
                })

                if (type == RegistrationType.Others) {
                    put(CorporateField.OtherTypeName, buildList {
                        if (otherTypeName.isBlank()) {
                            add(ErrorCode.Required)
                        }
                    })
                }

                if (!skipDocumentCheck) {
                    put(CorporateField.JuristicCertificateDocument, buildList {
                        if (!juristicCertificateDocument.isIncomplete) {
                            add(ErrorCode.Required)
                        }
                    })
                }
            }
        }
    }

    /**
     * Both documents may be null. A role that is not given defaults to Bod.
     */
    data class Personnel(
        val nationalIdDocument: Document?,
        val nameChangeDocument: Document?,
        val personnelMode: PersonnelMode = PersonnelMode.Bod
    )

    /**
     * Each SerialName sets the string that kotlinx.serialization writes and reads for the
     * constant, independent of the Kotlin name.
     */
    @Serializable
    enum class RegistrationType {
        @SerialName("PARTNERSHIP_LIMITED")
        PartnershipLimited,

        @SerialName("INCORPORATED")
        Incorporated,

        @SerialName("COMPANY_LIMITED")
        CompanyLimited,

        @SerialName("PUBLIC_COMPANY_LIMITED")
        PublicCompanyLimited,

        @SerialName("GOVERNMENT_AGENCY")
        GovernmentAgency,

        @SerialName("OTHERS")
        Others,

        @SerialName("")
        Unknown;

        companion object {
            /**
             * Holds five of the seven constants in declaration order, leaving out GovernmentAgency
             * and Unknown. It is created lazily once and cannot be changed.
             */
            val canonicalEntries: ImmutableList<RegistrationType> by lazy {
                persistentListOf(
                    PartnershipLimited,
                    Incorporated,
                    CompanyLimited,
                    PublicCompanyLimited,
                    Others
                )
            }
        }
    }

    @Serializable
    enum class PersonnelMode {
        @SerialName("BOD")
        Bod,

        @SerialName("SHAREHOLDER")
        Shareholder,

        @SerialName("COMMITTEE")
        Committee
    }

    /**
     * serializedName repeats each constant's SerialName, so the wire string is available as a
     * plain property outside serialization.
     */
    @Serializable
    enum class OwnerType(val serializedName: String) {
        @SerialName("OWNER")
        Owner("OWNER"),

        @SerialName("ATTORNEY")
        Attorney("ATTORNEY");

        /**
         * True only for Attorney. For that type, the nullable powerOfAttorneyDocument and
         * attorneyIdentityDocument of ContactPersonInfo are the relevant fields.
         */
        val requiresAttorneyDocuments: Boolean
            get() = this == Attorney
    }

}
