/*
 * Deserializes a recommended shop category response and converts its data into a ShopCategory; the
 * JSON keys "nameEN" and "nameTH" are mapped onto the English and Thai name properties.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import quavotia.ShopCategory

@Serializable
data class GetRecommendedShopCategoryResponse(
    override val data: Data,
) : BaseResponse<GetRecommendedShopCategoryResponse.Data> {

    @Serializable
    data class Data(
        val code: String,
        @SerialName("nameEN")
        val nameEn: String,
        @SerialName("nameTH")
        val nameTh: String
    ) {
        /**
         * Copies all three fields one to one with no checks, so empty names pass through
         * unchanged.
         */
        fun toDomainModel(): ShopCategory {
            return ShopCategory(
                code = code,
                nameEn = nameEn,
                nameTh = nameTh,
            )
        }
    }
}
