/*
 * Binds one address component and acts as a one-argument function that returns that component's
 * text from any ThailandAddress it is given.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import kotlin.jvm.internal.Lambda

internal class AddressComponentStringGetter(
    private val component: AddressComponent,
) : Lambda<String>(1), Function1<ThailandAddress, String> {

    override fun invoke(p1: ThailandAddress): String {
        // The component is fixed at construction, so a single instance always reads the same part
        // of each address.
        return p1.addressComponentText(component)
    }
}
