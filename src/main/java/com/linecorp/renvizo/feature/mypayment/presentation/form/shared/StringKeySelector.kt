/*
 * Returns the given string itself, typed as Any, so each string stands for itself.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import kotlin.jvm.internal.Lambda

internal object StringKeySelector : Lambda<Any>(1), Function1<String, Any> {

    override fun invoke(p1: String): Any {
        return p1
    }
}
