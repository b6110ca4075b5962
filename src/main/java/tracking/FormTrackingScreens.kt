package tracking

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType

/** The MyPayment form's tracking screen for each shop type. */
object FormTrackingScreens {
    fun forShopType(shopType: MyPaymentShopType): String = when (shopType) {
        MyPaymentShopType.INDIVIDUAL -> "onboard/mypayment_individual"
        MyPaymentShopType.JURISTIC -> "onboard/mypayment_juristic"
        MyPaymentShopType.UNKNOWN -> "onboard/mypayment"
    }
}
