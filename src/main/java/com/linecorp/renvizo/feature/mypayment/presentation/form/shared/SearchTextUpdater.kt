/*
 * Behaves like InputTextUpdater: each string it receives replaces the held search state's value,
 * which recomposes its readers.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SearchTextUpdater(
    private val searchText: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String) {
        searchText.value = p1
    }
}
