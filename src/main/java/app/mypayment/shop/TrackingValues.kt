/*
 * Converts form modes, shop types and form actions into fixed string values for tracking. Each is
 * an extension property whose when expression runs again on every read.
 */
package app.mypayment.shop

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.FormMode

/**
 * Only the three individual update modes have a section value. Every other mode yields null, so
 * callers must handle that null.
 */
val FormMode.individualUpdateSectionTrackingValue: String?
    get() = when (this) {
        FormMode.IndividualFormMode.UpdateMerchant -> "owner"
        FormMode.IndividualFormMode.UpdatePayout -> "payout"
        FormMode.IndividualFormMode.UpdateShop -> "shop"
        else -> null
    }

val MyPaymentShopType.trackingValue: String
    get() = when (this) {
        MyPaymentShopType.INDIVIDUAL -> "individual"
        MyPaymentShopType.JURISTIC -> "juristic"
        MyPaymentShopType.UNKNOWN -> "unknown"
    }

/**
 * Every action is listed and there is no else branch, so this always returns a value.
 */
val FormMode.FormAction.trackingValue: String
    get() = when (this) {
        FormMode.FormAction.Create -> "register"
        FormMode.FormAction.Update -> "update"
        FormMode.FormAction.Resubmit -> "resubmit"
    }
