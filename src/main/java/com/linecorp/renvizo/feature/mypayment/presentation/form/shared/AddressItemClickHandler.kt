/*
 * Adapts a click callback that takes an index, an address and a flag into a one-argument address
 * callback, passing on only the address.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import com.linecorp.renvizo.core.model.ThailandAddress
import kotlin.jvm.internal.Lambda

internal class AddressItemClickHandler(
    private val onClick: (ThailandAddress) -> Unit,
) : Lambda<Unit>(3), Function3<Int, ThailandAddress, Boolean, Unit> {

    override fun invoke(
        p1: Int,
        p2: ThailandAddress,
        p3: Boolean,
    ) {
        onClick.invoke(p2)
    }
}
