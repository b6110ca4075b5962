package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import resources.R

internal fun ThailandAddress.componentValue(component: AddressComponent): String =
    when (component) {
        // The postal code becomes a string so the search can match digits, e.g. 10110 matches
        // "101".
        AddressComponent.PostalCode -> postalCode.toString()
        AddressComponent.Province -> provinceNameTh
        AddressComponent.District -> districtNameTh
        AddressComponent.SubDistrict -> subDistrictNameTh
    }

/**
 * Composable because of stringResource. The text follows the LocalContext of the place it is read,
 * so it comes out in Thai inside the pickers.
 */
internal val AddressComponent.label: String
    @Composable
    get() = stringResource(
        when (this) {
            AddressComponent.PostalCode -> R.string.postal_code
            AddressComponent.Province -> R.string.province
            AddressComponent.District -> R.string.district
            AddressComponent.SubDistrict -> R.string.sub_district
        },
    )

/** An address's text for a component (its Thai name, or the postal code), under the name that the pickers' lambdas call. */
internal fun ThailandAddress.addressComponentText(component: AddressComponent): String = componentValue(component)

/** A component's label, under the name that the pickers' app bars call. */
@Composable
internal fun componentLabelOf(component: AddressComponent): String = component.label
