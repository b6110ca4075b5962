package com.linecorp.renvizo.core.network.model.mypayment

import app.serialization.MyPaymentShopTypeSerializer
import app.serialization.NullableISOZonedDateTimeSerializer
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.network.model.BaseResponse
import datetime.Moment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mypayment2.RegisterStatus
import mypayment2.ShopRegistrationStatus

@Serializable
data class MyPaymentShopRegistrationStatusResponse(
    override val data: Data,
) : BaseResponse<MyPaymentShopRegistrationStatusResponse.Data> {

    /**
     * The JSON keys myPaymentStatus and registeredAt are renamed to isActive and timeRegistered.
     * Every field except registerStatus defaults to null, so a response may omit them when
     * decoding.
     */
    @Serializable
    data class Data(
        @SerialName("myPaymentStatus")
        val isActive: Boolean? = null,
        val paymentStatus: Boolean? = null,
        val payoutStatus: Boolean? = null,
        val registerStatus: RegisterStatus,
        @SerialName("registeredAt")
        @Serializable(NullableISOZonedDateTimeSerializer::class)
        val timeRegistered: Moment? = null,
        @Serializable(MyPaymentShopTypeSerializer::class)
        val type: MyPaymentShopType? = null,
    ) {
        /**
         * Nulls from the response stay null in the domain object.
         */
        fun toDomainModel(): ShopRegistrationStatus {
            return ShopRegistrationStatus(
                isActive = isActive,
                paymentStatus = paymentStatus,
                payoutStatus = payoutStatus,
                registerStatus = registerStatus,
                timeRegistered = timeRegistered,
                type = type,
            )
        }
    }

}
