/*
 * Builds a MyPaymentFormDraft from a section-update verification form, with the mapping chosen by
 * the form's runtime type. toFormDraft sends each form to the individual or the juristic builder.
 * Each builder fills the fields its form type owns and puts empty drafts in the fields that belong
 * to the other type. The per-section helpers below convert nested parts and pass documents and
 * addresses on to the model draft mappers.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import app.mypayment.toShopType

/**
 * Juristic forms carry no general info, home address or shop address, so those fields get empty
 * drafts, laserCode is blank and useCustomShopAddress is fixed to false. Personnel is mapped entry
 * by entry in list order, and an empty list stays empty.
 */
internal fun MyPaymentVerificationCynoRex.juristicToFormDraft(
    type: MyPaymentShopType,
    useCustomTaxInvoiceAddress: Boolean
) = MyPaymentFormDraft(
    laserCode = "",
    generalInfo = MyPaymentFormDraft.GeneralInfoFormDraft.empty(),
    address = AddressFormDraft.empty(),
    useCustomShopAddress = false,
    shopAddress = AddressFormDraft.empty(),
    contactPersonInfo = contactPersonInfo.toContactPersonInfoDraft(),
    personnel = personnel.map { it.toPersonnelDraft() },
    corporateInfo = corporateInfo.toCorporateInfoDraft(),
    corporateAddress = corporateAddress.toAddressDraft(),
    useCustomTaxInvoiceAddress = useCustomTaxInvoiceAddress,
    taxInvoiceAddress = taxInvoiceAddress.toAddressDraft(),
    shopInfo = sectionTarget.toShopInfoDraft(),
    payoutInfo = payoutInfo.toPayoutInfoDraft(),
    submitFormPhoneNo = phoneNumber,
    registrationType = type
)

/**
 * Individual forms have no contact person, personnel, corporate data or tax-invoice address, so
 * those fields get empty drafts, an empty personnel list and useCustomTaxInvoiceAddress set to
 * false. A null laserCode becomes an empty string.
 */
internal fun MyPaymentVerificationIndividualForm.individualToFormDraft(
    type: MyPaymentShopType,
    useCustomShopAddress: Boolean
) = MyPaymentFormDraft(
    laserCode = generalInfo.laserCode.orEmpty(),
    generalInfo = generalInfo.toGeneralInfoDraft(),
    address = address.toAddressDraft(),
    useCustomShopAddress = useCustomShopAddress,
    shopAddress = shopAddress.toAddressDraft(),
    contactPersonInfo = MyPaymentFormDraft.ContactPersonInfoFormDraft.empty(),
    personnel = listOf(),
    corporateInfo = MyPaymentFormDraft.CorporateInfoFormDraft.empty(),
    corporateAddress = AddressFormDraft.empty(),
    useCustomTaxInvoiceAddress = false,
    taxInvoiceAddress = AddressFormDraft.empty(),
    shopInfo = sectionTarget.toShopInfoDraft(),
    payoutInfo = payoutInfo.toPayoutInfoDraft(),
    submitFormPhoneNo = phoneNumber,
    registrationType = type
)

// region To Form Draft

internal fun SectionUpdate.toFormDraft(useCustomShopAddress: Boolean): MyPaymentFormDraft {
    // The when is used as a value with no else branch, so these two subtypes must cover every
    // SectionUpdate. A new subtype will not compile until it gets a branch here.
    return when (this) {
        is MyPaymentVerificationIndividualForm -> {
            // The shop type is taken from the form itself via toShopType and stored in the draft
            // as registrationType. Shop info in both builders comes from sectionTarget.
            this.individualToFormDraft(this.toShopType, useCustomShopAddress)
        }

        is MyPaymentVerificationCynoRex -> {
            this.juristicToFormDraft(this.toShopType, useCustomShopAddress)
        }
    }
}

// endregion

// region General

internal fun MyPaymentVerificationIndividualForm.GeneralInfo.toGeneralInfoDraft(): MyPaymentFormDraft.GeneralInfoFormDraft {
    // nationalId is stored under nid. A missing or incomplete ID document becomes an empty
    // document draft rather than null.
    return MyPaymentFormDraft.GeneralInfoFormDraft(
        birthdate = birthdate,
        email = email,
        firstName = firstName,
        lastName = lastName,
        nid = nationalId,
        nidDocument = nationalIdDocument.toDocumentDraft()
    )
}

/**
 * Each of the three documents is converted on its own, so one incomplete upload gives an empty
 * draft for that document only while the others keep their data.
 */
internal fun MyPaymentVerificationCynoRex.ContactPersonInfo.toContactPersonInfoDraft(): MyPaymentFormDraft.ContactPersonInfoFormDraft {
    return MyPaymentFormDraft.ContactPersonInfoFormDraft(
        attorneyIdentityDocument = attorneyIdentityDocument.toDocumentDraft(),
        birthdate = birthdate,
        email = email,
        firstName = firstName,
        lastName = lastName,
        nid = nationalId,
        nidDocument = nationalIdDocument.toDocumentDraft(),
        ownerType = ownerType,
        powerOfAttorneyDocument = powerOfAttorneyDocument.toDocumentDraft()
    )
}

/**
 * Here name becomes corporateName and otherTypeName becomes corporateTypeName, and the values pass
 * through unchanged. Each of the three documents falls back to an empty draft on its own.
 */
internal fun MyPaymentVerificationCynoRex.CorporateInfo.toCorporateInfoDraft(): MyPaymentFormDraft.CorporateInfoFormDraft {
    return MyPaymentFormDraft.CorporateInfoFormDraft(
        corporateName = name,
        corporateType = type,
        corporateTypeName = otherTypeName,
        juristicCertificateDocument = juristicCertificateDocument.toDocumentDraft(),
        listOfShareholdersDocument = listOfShareholdersDocument.toDocumentDraft(),
        taxId = taxId,
        vatCertificateDocument = vatCertificateDocument.toDocumentDraft()
    )
}

/**
 * juristicToFormDraft calls this once per personnel entry, and both documents fall back to empty
 * drafts when incomplete.
 */
internal fun MyPaymentVerificationCynoRex.Personnel.toPersonnelDraft(): MyPaymentFormDraft.PersonnelFormDraft {
    return MyPaymentFormDraft.PersonnelFormDraft(
        nidDocument = nationalIdDocument.toDocumentDraft(),
        nameChangeDocument = nameChangeDocument.toDocumentDraft(),
        personnelMode = personnelMode
    )
}

// endregion
