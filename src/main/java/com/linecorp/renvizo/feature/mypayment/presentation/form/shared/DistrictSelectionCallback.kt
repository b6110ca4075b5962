/*
 * Turns a handler that takes an AddressComponent into a no-argument function that always passes
 * AddressComponent.District when invoked.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import com.linecorp.renvizo.core.ui.component.form.AddressComponent

internal class DistrictSelectionCallback(
    private val onSelected: (AddressComponent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelected.invoke(AddressComponent.District)
    }
}
