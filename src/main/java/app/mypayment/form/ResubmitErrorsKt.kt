package app.mypayment.form

import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import form.AddressTag
import form.ContactPersonField
import form.CorporateAddressTag
import form.CorporateField
import form.GeneralInfoField
import form.PayoutField
import form.PersonnelField
import form.ShopAddressTag
import form.ShopInfoField
import form.ShopPhoneField
import form.TaxInvoiceAddressTag

/**
 * Builds the error targets for an individual form. Document fields are reported on their own, and
 * any other error in a section collapses into that section's Entry or tag. An input with no errors
 * yields an empty list.
 */
fun GeneralErrorState.collectIndividualErrors(
    shopInfoErrors: ErrorMap,
    phoneNumberErrors: List<ErrorCode>
): Any {
    // A set is used so that a section with several failing fields adds its Entry only once.
    val collectedErrors = mutableSetOf<Any>()

    // ShopInfo errors
    if (shopInfoErrors.isNotEmpty()) {
        if (shopInfoErrors.containsKey(ShopInfoField.Name)) collectedErrors += ShopInfoField.Name
        if (shopInfoErrors.containsKey(ShopInfoField.Code)) collectedErrors += ShopInfoField.Code
        if (shopInfoErrors.containsKey(ShopInfoField.MccCode)) collectedErrors += ShopInfoField.MccCode
        if (shopInfoErrors.containsKey(ShopInfoField.MccOtherName)) collectedErrors += ShopInfoField.MccOtherName
    }

    // GeneralInfo errors
    if (generalInfoErrors.isNotEmpty()) {
        if (generalInfoErrors.containsKey(GeneralInfoField.NationalIdDocument)) {
            collectedErrors += GeneralInfoField.NationalIdDocument
        }
        // Example: errors on NationalIdDocument plus two other fields give NationalIdDocument and
        // a single Entry. A map holding only NationalIdDocument adds no Entry.
        if (generalInfoErrors
            .filterNot { it.key == GeneralInfoField.NationalIdDocument }
            .isNotEmpty()) {
            collectedErrors += GeneralInfoField.Entry
        }
    }

    // Address errors
    if (addressErrors.isNotEmpty()) {
        // Address sections are reported as a whole tag, never per field.
        collectedErrors += AddressTag
    }

    // ShopAddress errors
    if (shopAddressErrors.isNotEmpty()) {
        collectedErrors += ShopAddressTag
    }

    // Phone number errors
    if (phoneNumberErrors.isNotEmpty()) {
        collectedErrors += ShopPhoneField.ShopPhoneNumber
    }

    // Payout errors
    if (payoutInfoErrors.isNotEmpty()) {
        if (payoutInfoErrors.containsKey(PayoutField.BookBankDocument)) {
            collectedErrors += PayoutField.BookBankDocument
        }
        if (payoutInfoErrors.containsKey(PayoutField.NameChangeDocument)) {
            collectedErrors += PayoutField.NameChangeDocument
        }
        // BookBankDocument and NameChangeDocument are reported individually, and every other
        // payout key maps to Entry.
        if (payoutInfoErrors
            .filterNot { it.key in setOf(PayoutField.BookBankDocument, PayoutField.NameChangeDocument) }
            .isNotEmpty()) {
            collectedErrors += PayoutField.Entry
        }
    }

    // The output order comes from sortedByStableOrder, not from the order of the checks above.
    return collectedErrors
        .toList()
        .sortedByStableOrder()
}

/**
 * This is the juristic counterpart. It checks contact person, personnel, corporate, corporate
 * address and tax-invoice address in place of general info and the two address sections.
 */
fun CorporateErrorState.collectJuristicErrors(
    shopInfoErrors: ErrorMap,
    phoneNumberErrors: List<ErrorCode>
): Any {
    val collectedErrors = mutableSetOf<Any>()

    // ShopInfo errors
    if (shopInfoErrors.isNotEmpty()) {
        if (shopInfoErrors.containsKey(ShopInfoField.Name)) collectedErrors += ShopInfoField.Name
        if (shopInfoErrors.containsKey(ShopInfoField.Code)) collectedErrors += ShopInfoField.Code
        if (shopInfoErrors.containsKey(ShopInfoField.MccCode)) collectedErrors += ShopInfoField.MccCode
        if (shopInfoErrors.containsKey(ShopInfoField.MccOtherName)) collectedErrors += ShopInfoField.MccOtherName
    }

    // ContactInfo errors
    if (contactPersonInfoErrors.isNotEmpty()) {
        if (contactPersonInfoErrors.containsKey(ContactPersonField.NationalIdDocument)) {
            collectedErrors += ContactPersonField.NationalIdDocument
        }
        if (contactPersonInfoErrors.containsKey(ContactPersonField.AttorneyIdentityDocument)) {
            collectedErrors += ContactPersonField.AttorneyIdentityDocument
        }
        if (contactPersonInfoErrors.containsKey(ContactPersonField.PowerOfAttorneyDocument)) {
            collectedErrors += ContactPersonField.PowerOfAttorneyDocument
        }
        // Example: errors on PowerOfAttorneyDocument and one other field give both
        // PowerOfAttorneyDocument and Entry.
        if (contactPersonInfoErrors
            .filterNot {
                it.key in setOf(
                    ContactPersonField.NationalIdDocument,
                    ContactPersonField.AttorneyIdentityDocument,
                    ContactPersonField.PowerOfAttorneyDocument
                )
            }
            .isNotEmpty()) {
            collectedErrors += ContactPersonField.Entry
        }
    }

    // Personnel errors
    if (personnelErrors.isNotEmpty() && personnelErrors.any { (_, errors) -> errors.isNotEmpty() }) {
        collectedErrors += PersonnelField.Entry
    }

    // Corporate errors
    if (corporateInfoErrors.isNotEmpty()) {
        if (corporateInfoErrors.containsKey(CorporateField.JuristicCertificateDocument)) {
            collectedErrors += CorporateField.JuristicCertificateDocument
        }
        if (corporateInfoErrors.containsKey(CorporateField.ListOfShareholdersDocument)) {
            collectedErrors += CorporateField.ListOfShareholdersDocument
        }
        if (corporateInfoErrors.containsKey(CorporateField.VatCertificateDocument)) {
            collectedErrors += CorporateField.VatCertificateDocument
        }
        // The three certificate documents are reported individually, and all other corporate
        // errors map to one Entry.
        if (corporateInfoErrors
            .filterNot {
                it.key in setOf(
                    CorporateField.JuristicCertificateDocument,
                    CorporateField.ListOfShareholdersDocument,
                    CorporateField.VatCertificateDocument
                )
            }
            .isNotEmpty()) {
            collectedErrors += CorporateField.Entry
        }
    }

    // CorporateAddress errors
    if (corporateAddressErrors.isNotEmpty()) {
        collectedErrors += CorporateAddressTag
    }

    // TaxInvoiceAddress errors
    if (taxInvoiceAddressErrors.isNotEmpty()) {
        collectedErrors += TaxInvoiceAddressTag
    }

    // Phone number errors
    if (phoneNumberErrors.isNotEmpty()) {
        collectedErrors += ShopPhoneField.ShopPhoneNumber
    }

    // Payout errors
    if (payoutInfoErrors.isNotEmpty()) {
        if (payoutInfoErrors.containsKey(PayoutField.BookBankDocument)) {
            collectedErrors += PayoutField.BookBankDocument
        }
        if (payoutInfoErrors.containsKey(PayoutField.NameChangeDocument)) {
            collectedErrors += PayoutField.NameChangeDocument
        }
        if (payoutInfoErrors
            .filterNot { it.key in setOf(PayoutField.BookBankDocument, PayoutField.NameChangeDocument) }
            .isNotEmpty()) {
            collectedErrors += PayoutField.Entry
        }
    }

    return collectedErrors
        .toList()
        .sortedByStableOrder()
}

/** The form's sections from top to bottom; a target's place is its section's index here. */
private val stableSectionOrder = listOf(
    ShopInfoField::class, GeneralInfoField::class, ContactPersonField::class, PersonnelField::class,
    CorporateField::class, AddressTag::class, ShopAddressTag::class, CorporateAddressTag::class,
    TaxInvoiceAddressTag::class, ShopPhoneField::class, PayoutField::class,
)

/** Orders error targets as the form shows them: by section, then by the field's declaration order. */
private fun List<Any>.sortedByStableOrder(): List<Any> = sortedWith(
    compareBy<Any>({ target -> stableSectionOrder.indexOfFirst { it.isInstance(target) } }, { (it as? Enum<*>)?.ordinal ?: 0 })
)
