/*
 * Writes each new input string into the held mutable state, so every reader of that state
 * recomposes.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class InputTextUpdater(
    private val searchText: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String) {
        searchText.value = p1
    }
}
