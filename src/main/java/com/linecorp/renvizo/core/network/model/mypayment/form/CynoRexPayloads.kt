/*
 * Converts a filled-in CynoRex verification form from the domain model into the
 * MyPaymentCynoRexPayload tree sent by the network layer. toPayload is the entry point. It calls
 * the mappers in this file for the contact person, the corporate info and each personnel entry.
 * Addresses, payout info and shop info go to shared payload mappers.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import domain.isIncomplete
import payload.toAddressPayload
import payload.toDocumentPayload
import payload.toDocumentPayloadOrNull
import payload.toPayoutInfoPayload
import payload.toShopInfoPayload

fun MyPaymentVerificationCynoRex.ContactPersonInfo.toContactPersonInfoPayload() = MyPaymentCynoRexPayload.ContactPersonInfoPayload(
    attorneyIdentityDocument = attorneyIdentityDocument.toDocumentPayloadOrNull(),
    birthdate = birthdate,
    email = email,
    firstName = firstName,
    lastName = lastName,
    nationalId = nationalId,
    nationalIdDocument = nationalIdDocument.toDocumentPayload(),
    ownerType = ownerType,
    powerOfAttorneyDocument = powerOfAttorneyDocument.toDocumentPayloadOrNull(),
)

/**
 * Some fields are renamed on the way: name, type and otherTypeName become corporateName,
 * corporateType and corporateTypeName.
 */
fun MyPaymentVerificationCynoRex.CorporateInfo.toCorporateInfoPayload() = MyPaymentCynoRexPayload.CorporateInfoPayload(
    corporateName = name,
    corporateType = type,
    corporateTypeName = otherTypeName,
    juristicCertificateDocument = juristicCertificateDocument.toDocumentPayload(),
    vatCertificateDocument = vatCertificateDocument.toDocumentPayloadOrNull(),
    taxId = taxId,
    listOfShareholdersDocument = if (isIncomplete(listOfShareholdersDocument)) {
        listOfShareholdersDocument?.toDocumentPayload()
    } else {
        null
    },
)

/**
 * The personnel mode is passed through unchanged, and both documents go through the OrNull
 * document mapper.
 */
fun MyPaymentVerificationCynoRex.Personnel.toPersonnelPayload() = MyPaymentCynoRexPayload.PersonnelPayload(
    nationalIdDocument = nationalIdDocument.toDocumentPayloadOrNull(),
    nameChangeDocument = nameChangeDocument.toDocumentPayloadOrNull(),
    personnelMode = personnelMode,
)

fun MyPaymentVerificationCynoRex.toPayload() = MyPaymentCynoRexPayload(
    contactPersonInfo = contactPersonInfo.toContactPersonInfoPayload(),
    corporateAddress = corporateAddress.toAddressPayload(),
    corporateInfo = corporateInfo.toCorporateInfoPayload(),
    payoutInfo = payoutInfo.toPayoutInfoPayload(),
    personnel = personnel.map { it.toPersonnelPayload() },
    shopInfo = shopInfo.toShopInfoPayload(),
    taxInvoiceAddress = taxInvoiceAddress.toAddressPayload(),
    phoneNumber = phoneNumber,
)
