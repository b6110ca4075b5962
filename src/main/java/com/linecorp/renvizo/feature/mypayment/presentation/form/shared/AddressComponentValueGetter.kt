/*
 * Does the same lookup as AddressComponentStringGetter but is typed as returning Any, so it fits
 * where a ThailandAddress-to-Any function is expected.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import kotlin.jvm.internal.Lambda

internal class AddressComponentValueGetter(
    private val component: AddressComponent,
) : Lambda<Any>(1), Function1<ThailandAddress, Any> {

    override fun invoke(p1: ThailandAddress): Any {
        val address = p1
        return address.addressComponentText(component = component)
    }
}
