/*
 * Defines the four address parts as a serializable enum, with a navigation argument type that
 * stores each entry as its name string in a Bundle and finds it again by exact name.
 */
package com.linecorp.renvizo.core.ui.component.form

import android.os.Bundle
import androidx.navigation.NavType

@kotlinx.serialization.Serializable
enum class AddressComponent {
    PostalCode, Province, District, SubDistrict;

    object AddressComponentNavType : NavType<AddressComponent>(false) {
        override fun put(bundle: Bundle, key: String, value: AddressComponent) =
            bundle.putString(key, value.name)

        override fun get(bundle: Bundle, key: String): AddressComponent? =
            bundle.getString(key)?.let { AddressComponent.entries.firstOrNull { v -> v.name == it } }

        override fun parseValue(value: String): AddressComponent =
            AddressComponent.entries.first { it.name == value }
    }
}
