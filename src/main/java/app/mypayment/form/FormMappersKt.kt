package app.mypayment.form

import app.common2.UploadProgression
import app.mypayment.MyPaymentOtpForm
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.TextInputState
import app.mypayment.verification2.VerificationFormState
import app.mypayment.verification2.VerificationFormState2
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import form.Address
import form.DocumentValidator
import form.MccDocument
import form.ShopInfo
import form.Website
import form.hasContent
import textinput.ListingScreenState
import kotlinx.collections.immutable.toImmutableList
import text.fromString

/**
 * Every text is trimmed before it is copied, so for example "  12 " becomes "12" in the receiver.
 */
internal fun PaymentFormState.copyShopInfoState(state: PaymentFormState) {
    houseNo = state.houseNo.text.trim().fromString()
    villageNo = state.villageNo.text.trim().fromString()
    village = state.village.text.trim().fromString()
    buildingName = state.buildingName.text.trim().fromString()
    floor = state.floor.text.trim().fromString()
    room = state.room.text.trim().fromString()
    soi = state.soi.text.trim().fromString()
    road = state.road.text.trim().fromString()
    subDistrict = state.subDistrict.text.trim().fromString()
    district = state.district.text.trim().fromString()
    province = state.province.text.trim().fromString()
    postalCode = state.postalCode.text.trim().fromString()
}

/**
 * inputText and validationStatus are copied as they are, without trimming.
 */
internal fun MyPaymentFormState.copyContactPersonState(state: MyPaymentFormState) {
    inputText = state.inputText
    accountNameText = state.accountNameText.text.trim().fromString()
    accountNumberText = state.accountNumberText.text.trim().fromString()
    validationStatus = state.validationStatus
}

/**
 * ownerType and address are copied as they are; the four name and phone texts are trimmed.
 */
internal fun JuristicVerificationState.OwnerSection.copyCorporateInfoState(state: JuristicVerificationState.OwnerSection) {
    ownerType = state.ownerType
    primaryName = state.primaryName.text.trim().fromString()
    secondaryName = state.secondaryName.text.trim().fromString()
    address = state.address
    tertiaryName = state.tertiaryName.text.trim().fromString()
    contactPhone = state.contactPhone.text.trim().fromString()
}

/**
 * registrationType is copied as it is; the three text fields are trimmed.
 */
internal fun JuristicVerificationState.CompanySection.copyRegistrationState(state: JuristicVerificationState.CompanySection) {
    registeredName = state.registeredName.text.trim().fromString()
    tradeName = state.tradeName.text.trim().fromString()
    registrationType = state.registrationType
    branchName = state.branchName.text.trim().fromString()
}

/**
 * Both branches read the same validator and inputValue for the shop info and the phone number.
 * UNKNOWN throws IllegalStateException through error().
 */
internal fun VerificationFormState2.toMyPaymentForm(): SectionUpdate {
    return (
        when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> {
                individualState.toIndividualVerificationForm(
                    shopInfoState = validator,
                    phoneNumberState = inputValue,
                )
            }

            MyPaymentShopType.JURISTIC -> {
                juristicState.toJuristicVerificationForm(
                    shopInfoState = validator,
                    phoneNumberState = inputValue,
                )
            }

            MyPaymentShopType.UNKNOWN -> error("Invalid form type")
        }
    )
}

/** The same in the call form that the general info editor's parameter lambda uses. */
@JvmName("toIndividualPersonInfoOf")
internal fun toIndividualPersonInfo(fields: VerificationFormState.IndividualFormFields) = fields.toIndividualPersonInfo()

/**
 * Only the phone text turns into null when blank; every other text is passed untrimmed.
 */
internal fun VerificationFormState.IndividualFormFields.toIndividualPersonInfo() =
    MyPaymentVerificationIndividualForm.GeneralInfo(
        firstName = name.text,
        lastName = birthDate.text,
        nationalId = address.text,
        laserCode = phone.text.ifBlank { null },
        birthdate = country,
        email = idNumber.text,
        nationalIdDocument = identityDocument.toDocument(),
    )

/**
 * When isSaving is false, shopAddress repeats the address from addressSlots, so the shop address
 * always carries a value.
 */
internal fun VerificationFormState.toIndividualVerificationForm(
    shopInfoState: ChangeRequestFormState,
    phoneNumberState: ListingScreenState,
) = MyPaymentVerificationIndividualForm(
    generalInfo = personalFields.toIndividualPersonInfo(),
    address = addressSlots.toAddressInfo(),
    shopInfo = shopInfoState.toShopInfo(),
    useCustomShopAddress = isSaving,
    shopAddress = if (isSaving) guardianSlots.toAddressInfo() else addressSlots.toAddressInfo(),
    phoneNumber = phoneNumberState.text.trim(),
    payoutInfo = otherSlots.toPersonInfo(),
    mccDocuments =
        businessDocuments.mapNotNull { documentSlot ->
            documentSlot.takeIf { it.key?.isNotBlank() == true }?.let {
                MccDocument(
                    key = documentSlot.key!!,
                    document = documentSlot.toDocument(),
                )
            }
        }.toImmutableList(),
    additionalDocuments =
        documentSlots.mapNotNull {
            it.toDocument().takeIf { document -> DocumentValidator.isComplete(document) }
        }.toImmutableList(),
    additionalWebsites =
        sectionState.mapNotNull {
            it.toPayoutInfo().takeIf { website -> website.hasContent() }
        }.toImmutableList(),
)

internal fun JuristicVerificationState.OwnerSection.toJuristicOwnerInfo() =
    MyPaymentVerificationCynoRex.ContactPersonInfo(
        ownerType = ownerType,
        firstName = primaryName.text.trim(),
        lastName = secondaryName.text.trim(),
        nationalId = tertiaryName.text.trim(),
        email = contactPhone.text.trim(),
        birthdate = address,
        nationalIdDocument = identityDocument.toDocument(),
        attorneyIdentityDocument = attorneyIdentity.toDocument(),
        powerOfAttorneyDocument = powerOfAttorney.toDocument(),
    )

/**
 * A null registrationType is sent as RegistrationType.Unknown. These text fields are not trimmed,
 * unlike the owner section's.
 */
internal fun JuristicVerificationState.CompanySection.toJuristicRegistrationInfo() =
    MyPaymentVerificationCynoRex.CorporateInfo(
        taxId = registeredName.text,
        name = tradeName.text,
        type = registrationType ?: MyPaymentVerificationCynoRex.RegistrationType.Unknown,
        otherTypeName = branchName.text,
        listOfShareholdersDocument = registrationDocument.toDocument(),
        juristicCertificateDocument = businessDocument.toDocument(),
        vatCertificateDocument = vatCertificateDocument.toDocument(),
    )

/**
 * taxInvoiceAddress follows the same rule as the individual shop address: without mailingRequired
 * it copies the corporate address.
 */
internal fun JuristicVerificationState.toJuristicVerificationForm(
    shopInfoState: ChangeRequestFormState,
    phoneNumberState: ListingScreenState,
) = MyPaymentVerificationCynoRex(
    shopInfo = shopInfoState.toShopInfo(),
    contactPersonInfo = owner.toJuristicOwnerInfo(),
    personnel = documents.toOwnerDocuments(),
    corporateInfo = company.toJuristicRegistrationInfo(),
    corporateAddress = address.toAddressInfo(),
    useCustomTaxInvoiceAddress = mailingRequired,
    taxInvoiceAddress =
        if (mailingRequired) {
            mailingAddress.toAddressInfo()
        } else {
            address.toAddressInfo()
        },
    phoneNumber = phoneNumberState.text.trim(),
    payoutInfo = bankDetails.toPersonInfo(),
)

// Entries with no complete document are skipped; a missing one falls back to the default document.
internal fun JuristicVerificationState.DocumentList.toOwnerDocuments() =
    mapNotNull { personnel ->
        val nationalIdDocument =
            personnel.nationalIdSlot.toDocument().takeIf { DocumentValidator.isComplete(it) }
        val nameChangeDocument =
            personnel.nameChangeSlot.toDocument().takeIf { DocumentValidator.isComplete(it) }
        // With both slots incomplete, the entry maps to null and mapNotNull removes it, so the
        // personnel list can be shorter than the document list.
        if (nationalIdDocument != null || nameChangeDocument != null) {
            MyPaymentVerificationCynoRex.Personnel(
                nationalIdDocument = nationalIdDocument ?: Document.defaultDocumentLazy,
                nameChangeDocument = nameChangeDocument ?: Document.defaultDocumentLazy,
            )
        } else {
            null
        }
    }.toImmutableList()

/**
 * pinCode reads history.text through toString() before trimming, and refCode is passed untrimmed.
 */
internal fun TextInputState.toPersonnelForm() =
    MyPaymentOtpForm(
        phoneNumber = textValue.text.trim(),
        refCode = messageText,
        pinCode = history.text.toString().trim(),
    )

/**
 * customCategoryName becomes null when blank; name and code are trimmed, and categoryCode is
 * passed as it is.
 */
internal fun ChangeRequestFormState.toShopInfo() =
    ShopInfo(
        name = firstNameText.text.trim(),
        code = lastNameText.text.trim(),
        categoryCode = noteText,
        customCategoryName = referenceText.text.ifBlank { null },
        website = documentState.toPayoutInfo(),
    )

/**
 * Only the url is trimmed; the id is taken as it is.
 */
internal fun DocumentItemState.toPayoutInfo() =
    Website(
        id = nameText,
        url = valueText.text.trim(),
    )
