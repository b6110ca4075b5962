package com.linecorp.renvizo.core.network.model.mypayment.form

import collections.toFormOperation
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.removeThaiPhoneNumberCountryCode
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import payload.FormPayload
import app.mypayment.MyPaymentVerificationMetadata

@Serializable
data class MyPaymentFormResponse(
    override val data: Data,
) : BaseResponse<MyPaymentFormResponse.Data> {

    // Individual payloads carry "generalInfo"; everything else is read as juristic.
    object FormPayloadSerializer :
        JsonContentPolymorphicSerializer<FormPayload>(FormPayload::class) {
        /**
         * jsonObject throws if the form value is not a JSON object, for example an array. A JSON
         * null is handled by the nullable field, not here.
         */
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FormPayload> =
            if (element.jsonObject["generalInfo"] != null) {
                MyPaymentIndividualFormPayload.serializer()
            } else {
                MyPaymentCynoRexPayload.serializer()
            }
    }

    @Serializable
    data class Data(
        val type: MyPaymentShopType? = null,
        @Serializable(with = FormPayloadSerializer::class)
        val form: FormPayload? = null,
        val errors: List<String> = emptyList(),
        @SerialName("phoneNo")
        val phoneNumber: String? = null,
        val messageToUser: String? = null
    )

    fun toDomainModel(): MyPaymentVerificationMetadata {
        /**
         * The type comes from the decoded payload subtype, not from data.type. This keeps it in
         * step with the form built below.
         */
        val type: MyPaymentShopType = when (data.form) {
            is MyPaymentIndividualFormPayload -> MyPaymentShopType.INDIVIDUAL
            is MyPaymentCynoRexPayload -> MyPaymentShopType.JURISTIC
            null -> MyPaymentShopType.UNKNOWN
        }
        val errors = data.errors
        val messageToUser = data.messageToUser
        val phoneNumber = data.phoneNumber
        /**
         * Both branches set their custom-address flag to true. They strip the country code from
         * the phone number and use an empty string when it is absent.
         */
        val form: SectionUpdate? = when (val form = data.form) {
            is MyPaymentIndividualFormPayload -> MyPaymentVerificationIndividualForm(
                shopInfo = form.shopInfo.toDomainModel(),
                address = form.address.toDomainModel(),
                useCustomShopAddress = true,
                shopAddress = form.shopAddress.toDomainModel(),
                phoneNumber = data.phoneNumber?.removeThaiPhoneNumberCountryCode().orEmpty(),
                payoutInfo = form.payoutInfo.toDomainModel(),
                generalInfo = form.generalInfo.toDomainModel(form.laserCode)
            )

            is MyPaymentCynoRexPayload -> MyPaymentVerificationCynoRex(
                shopInfo = form.shopInfo.toDomainModel(),
                payoutInfo = form.payoutInfo.toDomainModel(),
                useCustomTaxInvoiceAddress = true,
                phoneNumber = data.phoneNumber?.removeThaiPhoneNumberCountryCode().orEmpty(),
                corporateAddress = form.corporateAddress.toDomainModel(),
                taxInvoiceAddress = form.taxInvoiceAddress.toDomainModel(),
                personnel = form.personnel.map { it.toDomainModel() }.toFormOperation(),
                contactPersonInfo = form.contactPersonInfo.toDomainModel(),
                corporateInfo = form.corporateInfo.toDomainModel()
            )

            null -> null
        }
        /**
         * Metadata gets the raw phoneNumber, while the form holds the stripped one.
         */
        return MyPaymentVerificationMetadata(type, form, errors, phoneNumber, messageToUser)
    }
}
