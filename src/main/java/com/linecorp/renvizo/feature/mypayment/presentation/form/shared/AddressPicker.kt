/*
 * Serializable data class holding one AddressComponent, so kotlinx.serialization requires
 * AddressComponent itself to be serializable.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import kotlinx.serialization.Serializable

@Serializable
internal data class AddressPicker(val component: AddressComponent)
