/*
 * Models the serialized shape of an individual's payment verification form, nesting address,
 * general, payout and shop payloads, and turns its general info into the domain GeneralInfo type.
 * The top-level laser code is passed into that conversion because GeneralInfoPayload does not hold
 * it.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate
import payload.Payload
import app.serialization.NullableISOLocalDateSerializer

/**
 * Only laserCode and phoneNumber have defaults, so they alone may be omitted from input; the phone
 * number uses the key "submitFormPhoneNo".
 */
@Serializable
data class MyPaymentIndividualFormPayload(
  val laserCode: String? = null,
  val address: AddressPayload,
  val generalInfo: GeneralInfoPayload,
  override val payoutInfo: PayoutInfoPayload,
  val shopAddress: AddressPayload,
  override val shopInfo: ShopInfoPayload,
  @SerialName("submitFormPhoneNo") override val phoneNumber: String? = null,
) : Payload {

  /**
   * The national ID fields use the wire keys "nid" and "nidDocument"; birthdate goes through a
   * nullable ISO date serializer.
   */
  @Serializable
  data class GeneralInfoPayload(
    @Serializable(with = NullableISOLocalDateSerializer::class)
    val birthdate: LocalDate?,
    val email: String,
    val firstName: String,
    val lastName: String,
    @SerialName("nid") val nationalId: String,
    @SerialName("nidDocument") val nationalIdDocument: DocumentPayload,
  ) {

    fun toDomainModel(laserCode: String?): MyPaymentVerificationIndividualForm.GeneralInfo {
      // Arguments are positional, so their order must match the GeneralInfo constructor; the
      // fourth, the laser code, comes from the payload's top level, and birthdate may be null.
      return MyPaymentVerificationIndividualForm.GeneralInfo(
        firstName,
        lastName,
        nationalId,
        laserCode,
        birthdate,
        email,
        nationalIdDocument.toDomainModel()
      )
    }
  }
}
