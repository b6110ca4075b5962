package com.linecorp.oaplus.core.network.model.mypayment.form.draft

import com.linecorp.oaplus.core.model.mypayment.MyPaymentShopType
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.oaplus.core.model.mypayment.form.SectionUpdate
import com.linecorp.oaplus.core.model.mypayment.shoptype.toShopType

/**
 * The individual-only sections (laser code, general info, address, shop address) are left empty,
 * and the custom shop address flag is always false. The juristic sections are filled from the
 * form.
 */
internal fun MyPaymentVerificationCynoRex.juristicToFormDraft(
    type: MyPaymentShopType,
    useCustomTaxInvoiceAddress: Boolean
) = MyPaymentFormDraft(
    laserCode = "",
    generalInfoDraft = MyPaymentFormDraft.GeneralInfoFormDraft.empty(),
    addressFormDraft = AddressFormDraft.empty(),
    shouldUseCustomShopAddress = false,
    shopAddressDraftFormDraft = AddressFormDraft.empty(),
    contactPersonInfoDraft = contactPersonInfo.toContactPersonInfoDraft(),
    personnelDrafts = personnel.map { it.toPersonnelDraft() },
    corporateInfoDraft = corporateInfo.toCorporateInfoDraft(),
    corporateAddressDraft = corporateAddress.toAddressDraft(),
    shouldUseCustomTaxInvoiceAddress = useCustomTaxInvoiceAddress,
    taxInvoiceAddressDraft = taxInvoiceAddress.toAddressDraft(),
    shopInfoDraft = sectionTarget.toShopInfoDraft(),
    payoutInfoDraft = payoutInfo.toPayoutInfoDraft(),
    sectionName = sectionName,
    shopType = type
)

/**
 * The mirror of the juristic mapping. Juristic-only sections are empty drafts, personnel is an
 * empty list, and the tax invoice flag is always false.
 */
internal fun MyPaymentVerificationIndividualForm.individualToFormDraft(
    type: MyPaymentShopType,
    useCustomShopAddress: Boolean
) = MyPaymentFormDraft(
    laserCode = generalInfo.laserCode.orEmpty(),
    generalInfoDraft = generalInfo.toGeneralInfoDraft(),
    addressFormDraft = address.toAddressDraft(),
    shouldUseCustomShopAddress = useCustomShopAddress,
    shopAddressDraftFormDraft = shopAddress.toAddressDraft(),
    contactPersonInfoDraft = MyPaymentFormDraft.ContactPersonInfoFormDraft.empty(),
    personnelDrafts = listOf(),
    corporateInfoDraft = MyPaymentFormDraft.CorporateInfoFormDraft.empty(),
    corporateAddressDraft = AddressFormDraft.empty(),
    shouldUseCustomTaxInvoiceAddress = false,
    taxInvoiceAddressDraft = AddressFormDraft.empty(),
    shopInfoDraft = sectionTarget.toShopInfoDraft(),
    payoutInfoDraft = payoutInfo.toPayoutInfoDraft(),
    sectionName = sectionName,
    shopType = type
)

// region To Form Draft

internal fun SectionUpdate.toFormDraft(isCustomAddress: Boolean): MyPaymentFormDraft {
    // This when has no else branch, so these two form types are the only SectionUpdate cases. A
    // new subtype must get its own branch here.
    return when (this) {
        is MyPaymentVerificationIndividualForm -> {
            // For an individual form the flag decides whether the shop address is used.
            this.individualToFormDraft(this.toShopType, isCustomAddress)
        }

        is MyPaymentVerificationCynoRex -> {
            // For a juristic form the same flag instead decides whether the tax invoice address is
            // used.
            this.juristicToFormDraft(this.toShopType, isCustomAddress)
        }
    }
}

// endregion

// region General

internal fun MyPaymentVerificationIndividualForm.GeneralInfo.toGeneralInfoDraft(): MyPaymentFormDraft.GeneralInfoFormDraft {
    return MyPaymentFormDraft.GeneralInfoFormDraft(
        birthdate = birthdate,
        email = email,
        firstName = firstName,
        lastName = lastName,
        nationalId = nationalId,
        nationalIdDocument = nationalIdDocument.toDocumentDraft()
    )
}

internal fun MyPaymentVerificationCynoRex.ContactPersonInfo.toContactPersonInfoDraft(): MyPaymentFormDraft.ContactPersonInfoFormDraft {
    return MyPaymentFormDraft.ContactPersonInfoFormDraft(
        attorneyIdentityDocument = attorneyIdentityDocument.toDocumentDraft(),
        birthdate = birthdate,
        email = email,
        firstName = firstName,
        lastName = lastName,
        nationalId = nationalId,
        nationalIdDocument = nationalIdDocument.toDocumentDraft(),
        ownerType = ownerType,
        powerOfAttorneyDocument = powerOfAttorneyDocument.toDocumentDraft()
    )
}

internal fun MyPaymentVerificationCynoRex.CorporateInfo.toCorporateInfoDraft(): MyPaymentFormDraft.CorporateInfoFormDraft {
    return MyPaymentFormDraft.CorporateInfoFormDraft(
        name = name,
        type = type,
        otherTypeName = otherTypeName,
        juristicCertificateDocument = juristicCertificateDocument.toDocumentDraft(),
        listOfShareholdersDocument = listOfShareholdersDocument.toDocumentDraft(),
        taxId = taxId,
        vatCertificateDocument = vatCertificateDocument.toDocumentDraft()
    )
}

internal fun MyPaymentVerificationCynoRex.Personnel.toPersonnelDraft(): MyPaymentFormDraft.PersonnelFormDraft {
    return MyPaymentFormDraft.PersonnelFormDraft(
        nationalIdDocument = nationalIdDocument.toDocumentDraft(),
        nameChangeDocument = nameChangeDocument.toDocumentDraft(),
        personnelMode = personnelMode
    )
}

// endregion
