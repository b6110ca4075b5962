/*
 * Maps each shop type to the key of its form; the when has no else branch, so it must name every
 * type.
 */
package app.mypayment.shop

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType

object ShopTypeFormMapper {
    fun toFormKey(type: MyPaymentShopType): String = when (type) {
        MyPaymentShopType.UNKNOWN -> ""
        MyPaymentShopType.INDIVIDUAL -> "individual_form"
        MyPaymentShopType.JURISTIC -> "juristic_form"
    }
}
