/*
 * Sealed contract for shipping company data: an id, English and Thai names, and a logo.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import com.linecorp.renvizo.core.model.Identifiable

sealed interface ShippingCompanyInfo : Identifiable<Long> {
    val nameEn: String
    val nameTh: String
    val logo: String
}
