package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.verification2.VerificationFormState2
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import mypayment2.RegisterStatus

// The form state's members under the names that the shop type's radio group (ShopTypeRadioGroup.kt) calls them by.

/** The shop types that a seller may pick: the known ones. */
internal fun MyPaymentShopType.Companion.selectableTypes(): List<MyPaymentShopType> = knownEntries

internal fun VerificationFormState2.getShopType(): MyPaymentShopType = shopType

internal fun VerificationFormState2.setShopType(type: MyPaymentShopType) {
    shopType = type
}

internal fun VerificationFormState2.getStatus(): RegisterStatus = status

/** The shop type may still be picked while nothing has been sent yet: a shop that has not registered. */
internal val RegisterStatus.isSubmittable: Boolean
    get() = this == RegisterStatus.NONE || this == RegisterStatus.UNVERIFIED || this == RegisterStatus.INITIAL_STATUS
