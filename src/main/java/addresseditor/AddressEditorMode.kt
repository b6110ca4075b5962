package addresseditor

import androidx.compose.runtime.staticCompositionLocalOf

/** Which of the form's addresses the one address editor edits, as the form's routes provide it. */
enum class AddressEditorMode {
    IndividualOwnerAddress, IndividualShopAddress, JuristicCorporateAddress, JuristicTaxInvoiceAddress;

    companion object {
        fun individualOwnerAddress() = IndividualOwnerAddress
        fun individualShopAddress() = IndividualShopAddress
        fun juristicCorporateAddress() = JuristicCorporateAddress
        fun juristicTaxInvoiceAddress() = JuristicTaxInvoiceAddress
    }
}

/** The address editor's mode; each address route provides its own. */
val LocalAddressEditorMode = staticCompositionLocalOf<AddressEditorMode> { error("No address editor mode provided") }
