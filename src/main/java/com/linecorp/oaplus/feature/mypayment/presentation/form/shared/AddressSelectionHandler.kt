/*
 * Handles a choice made in the picker for a district, subdistrict or postal code. A call first
 * records the selection with the tracker. It then writes the chosen address's text for that
 * component into the view model's form state, empties the dependent fields and drops that field's
 * error. Finally it pops the picker off the back stack. A component not matched by any branch
 * changes no field but is still tracked and popped.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import form.AddressField
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.linecorp.oaplus.core.model.ThailandAddress
import com.linecorp.oaplus.core.ui.component.form.AddressComponent
import address.tracking.AddressEditorEventMap
import com.linecorp.oaplus.tracking.EventTracker

private class AddressSelectionHandler(
    private val component: AddressComponent,
    private val viewModel: AddressEditorViewModel,
    private val navController: NavHostController,
    private val tracker: EventTracker,
    private val channelId: String,
    private val eventMap: AddressEditorEventMap,
) : (ThailandAddress) -> Unit {
    override fun invoke(p1: ThailandAddress) {
        trackAddressSelection(tracker, channelId, component, eventMap)
        // Setting a level clears the fields of the levels below it
        when(component) {
            AddressComponent.Province -> TODO()
            AddressComponent.District -> {
                viewModel.formState.setDistrict(TextFieldValue(addressComponentText(p1, component)))
                viewModel.formState.setSubDistrict(TextFieldValue())
                viewModel.formState.setPostalCode(TextFieldValue())
                // Only the chosen field's error is removed; errors already recorded for the
                // emptied lower fields stay in the map.
                viewModel.errors.remove(AddressField.District)
            }
            AddressComponent.SubDistrict -> {
                viewModel.formState.setSubDistrict(TextFieldValue(addressComponentText(p1, component)))
                viewModel.formState.setPostalCode(TextFieldValue())
                viewModel.errors.remove(AddressField.SubDistrict)
            }
            AddressComponent.PostalCode -> {
                viewModel.formState.setPostalCode(TextFieldValue(addressComponentText(p1, component)))
                viewModel.errors.remove(AddressField.PostalCode)
            }
            else -> {}
        }
        // Popping last means the form is already updated when the previous screen shows again.
        navController.popBackStack()
    }
}
