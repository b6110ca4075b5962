/*
 * Holds the validation errors of the general payment form in four ErrorMaps: general info,
 * address, shop address and payout info. Each is seeded from its constructor argument, which
 * defaults to empty. clear() empties all four, and isEmpty() is true only when none of them holds
 * an error.
 */
package app.mypayment.form

import app.ui.state.ErrorMap
import error.Error
import form.AddressField
import form.GeneralInfoField
import form.PayoutField

class GeneralErrorState(
    initGeneralInfoErrors: Map<GeneralInfoField, List<Error>> = emptyMap(),
    initAddressErrors: Map<AddressField, List<Error>> = emptyMap(),
    initShopAddressErrors: Map<AddressField, List<Error>> = emptyMap(),
    initPayoutInfoErrors: Map<PayoutField, List<Error>> = emptyMap(),
) {
    val generalInfoErrors: ErrorMap = ErrorMap(initialData = initGeneralInfoErrors)

    /** The general info's errors under the name that the individual form's section reads. */
    val errorManager: ErrorMap get() = generalInfoErrors

    val addressErrors = createAddressErrors(initialData = initAddressErrors)

    /**
     * This map is kept apart from addressErrors, so errors on the shop address never show on the
     * main address.
     */
    val shopAddressErrors = createAddressErrors(initialData = initShopAddressErrors)

    val payoutInfoErrors = createPayoutErrors(initialData = initPayoutInfoErrors)

    fun clear() {
        generalInfoErrors.clear()
        addressErrors.clear()
        shopAddressErrors.clear()
        payoutInfoErrors.clear()
    }

    fun isEmpty(): Boolean {
        return generalInfoErrors.isEmpty() &&
            addressErrors.isEmpty() &&
            shopAddressErrors.isEmpty() &&
            payoutInfoErrors.isEmpty()
    }
}
