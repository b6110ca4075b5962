/*
 * Lists the fields a product listing can sort by; kotlinx.serialization writes each constant as
 * its @SerialName, so SellingPrice becomes price.
 */
package com.linecorp.renvizo.core.model.data.product.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductSortingAttribute {
    @SerialName("product_name") ProductName,
    @SerialName("created_time") TimeCreated,
    @SerialName("category_name_en") CategoryNameEn,
    @SerialName("category_name_th") CategoryNameTh,
    @SerialName("price") SellingPrice
}
