package com.linecorp.renvizo.core.model.mypayment

import mypayment2.RegisterStatus
import mypayment2.ShopRegistrationStatus

/** The shop's MyPayment registration (mypayment2's), under the name the shipping company selector reads. */
typealias MyPaymentShopRegistrationStatus = ShopRegistrationStatus

val ShopRegistrationStatus.registrationStatus: RegisterStatus get() = registerStatus

/** A registration that waits on the seller or on a review. */
val RegisterStatus.isPending: Boolean get() = isPending()
