/*
 * Narrows a province list to the names that contain the current query text. The shared query state
 * is read on every call.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState

internal class ProvinceListFilter(
    private val query: MutableState<String>,
) : (List<String>) -> List<String> {
    /**
     * A blank query, including one that is only spaces, returns the list unchanged. Matching is a
     * case-sensitive substring test: "Bang" keeps "Bangkok" but "bang" does not.
     */
    override fun invoke(provinceList: List<String>): List<String> =
        if (query.value.isBlank()) provinceList else provinceList.filter { it.contains(query.value) }
}
