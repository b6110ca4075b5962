/*
 * Returns its string argument unchanged, for use where a String-to-String function is required.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import kotlin.jvm.internal.Lambda

internal object StringIdentityMapper : Lambda<String>(1), Function1<String, String> {

    override fun invoke(p1: String): String {
        return p1
    }
}
