/*
 * Holds the validation errors of a corporate payment form. It keeps one ErrorMap per section, plus
 * one ErrorMap per personnel entry keyed by UUID. Each map is seeded from its constructor
 * argument, which defaults to empty. clear() empties every section and each personnel's map in
 * place, so the personnel keys stay. isEmpty() is true only when no section map and no personnel
 * map holds an error.
 */
package app.mypayment.form

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.state.ErrorMap
import error.Error
import form.AddressField
import form.ContactPersonField
import form.CorporateField
import form.PayoutField
import java.util.UUID

class CorporateErrorState(
    initContactPersonInfoErrors: Map<ContactPersonField, List<Error>> = emptyMap(),
    initCorporateInfoErrors: Map<CorporateField, List<Error>> = emptyMap(),
    initCorporateAddressErrors: Map<AddressField, List<Error>> = emptyMap(),
    initPersonnelErrors: Map<UUID, ErrorMap> = emptyMap(),
    initTaxInvoiceAddressErrors: Map<AddressField, List<Error>> = emptyMap(),
    initPayoutInfoErrors: Map<PayoutField, List<Error>> = emptyMap(),
) {
    val contactPersonInfoErrors: ErrorMap = ErrorMap(initialData = initContactPersonInfoErrors)

    val corporateInfoErrors: ErrorMap = ErrorMap(initialData = initCorporateInfoErrors)

    val corporateAddressErrors = createAddressErrors(initialData = initCorporateAddressErrors)

    /**
     * This is snapshot-backed so that Compose readers see entries being added or removed. putAll
     * stores the given ErrorMap instances themselves, not copies of them.
     */
    val personnelErrors: SnapshotStateMap<UUID, ErrorMap> =
        SnapshotStateMap<UUID, ErrorMap>().apply {
            putAll(initPersonnelErrors)
        }

    val taxInvoiceAddressErrors = createAddressErrors(initialData = initTaxInvoiceAddressErrors)

    val payoutInfoErrors = createPayoutErrors(initialData = initPayoutInfoErrors)

    /** The corporate info's errors, by CorporateField (the error map that the corporate info's labels read). */
    fun errorMap(): ErrorMap = corporateInfoErrors

    fun clear() {
        contactPersonInfoErrors.clear()
        corporateInfoErrors.clear()
        corporateAddressErrors.clear()
        // Clears each personnel's errors; the mapped result is unused.
        personnelErrors.mapKeys { it.value.clear() }
        taxInvoiceAddressErrors.clear()
        payoutInfoErrors.clear()
    }

    /**
     * True only when each of the five ErrorMaps listed here, and each personnel's ErrorMap, is empty.
     */
    fun isEmpty(): Boolean {
        // With no personnel entries, all{} on an empty collection is true, so that term never
        // keeps an otherwise empty state from reporting empty.
        return contactPersonInfoErrors.isEmpty() &&
            corporateInfoErrors.isEmpty() &&
            corporateAddressErrors.isEmpty() &&
            personnelErrors.values.all { it.isEmpty() } &&
            taxInvoiceAddressErrors.isEmpty() &&
            payoutInfoErrors.isEmpty()
    }
}
