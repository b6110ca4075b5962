/*
 * Adapts a click callback that takes an index, a string and a flag into a one-argument string
 * callback, passing on only the string.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import kotlin.jvm.internal.Lambda

internal class StringItemClickHandler(
    private val onClick: (String) -> Unit,
) : Lambda<Unit>(3), Function3<Int, String, Boolean, Unit> {

    override fun invoke(
        p1: Int,
        p2: String,
        p3: Boolean,
    ) {
        onClick.invoke(p2)
    }
}
