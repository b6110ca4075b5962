package com.linecorp.renvizo.core.network.model.mypayment

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import quavotia.ShopCategory

@Serializable
data class GetShopCategoryResponse(
    override val data: List<Data>
) : BaseResponse<List<GetShopCategoryResponse.Data>>{

    /**
     * JSON keys nameEN and nameTH fill nameEn and nameTh. No field has a default, so a missing key
     * fails decoding.
     */
    @Serializable
    data class Data(
        val code: String,
        @SerialName("nameEN") val nameEn: String,
        @SerialName("nameTH") val nameTh: String,
    ) {
        /**
         * Arguments are passed by position, so their order must match ShopCategory's parameters.
         */
        fun toDomainModel() = ShopCategory(
            code,
            nameEn,
            nameTh,
        )
    }
}
