/*
 * Creates a new Compose mutable string state holding an empty string on each call, so no two
 * callers share the same state.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

internal object EmptyStringStateFactory2 : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
