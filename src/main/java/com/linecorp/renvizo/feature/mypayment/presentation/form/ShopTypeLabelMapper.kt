package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import app.mypayment.verification2.VerificationFormState2
import app.mypayment.shop.ShopTypeFormMapper

// Maps the form state's shop type to its form key; a missing state or shop type
// counts as UNKNOWN.
internal object ShopTypeLabelMapper : (VerificationFormState2?) -> String {
    override fun invoke(state: VerificationFormState2?): String {
        // A null state and a null shop type both fall back to UNKNOWN, so a key is always
        // returned.
        val shopType = state?.shopType ?: MyPaymentShopType.UNKNOWN
        return ShopTypeFormMapper.toFormKey(shopType)
    }
}
