/*
 * Converts an individual verification form from the domain model into
 * MyPaymentIndividualFormPayload. toPayload builds the top-level payload and uses
 * toGeneralInfoPayload for personal details, while shared mappers handle addresses, payout and
 * shop info.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import payload.toAddressPayload
import payload.toDocumentPayload
import payload.toPayoutInfoPayload
import payload.toShopInfoPayload

fun MyPaymentVerificationIndividualForm.GeneralInfo.toGeneralInfoPayload() = MyPaymentIndividualFormPayload.GeneralInfoPayload(
    birthdate = birthdate,
    email = email,
    firstName = firstName,
    lastName = lastName,
    nationalId = nationalId,
    nationalIdDocument = nationalIdDocument.toDocumentPayload(),
)

fun MyPaymentVerificationIndividualForm.toPayload() = MyPaymentIndividualFormPayload(
    laserCode = generalInfo.laserCode ?: "",
    address = address.toAddressPayload(),
    generalInfo = generalInfo.toGeneralInfoPayload(),
    payoutInfo = payoutInfo.toPayoutInfoPayload(),
    shopAddress = shopAddress.toAddressPayload(),
    shopInfo = shopInfo.toShopInfoPayload(),
    phoneNumber = phoneNumber,
)
