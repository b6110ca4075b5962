/*
 * Filters an address list by a search query for one fixed address component. The query is read
 * from shared mutable state on every call, so any write to that state changes the next result.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c2_2
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import kotlin.jvm.internal.Lambda

internal class AddressListFilter(
    private val selectedAddress: c2_2<Result<List<ThailandAddress>>>,
    private val searchText: MutableState<String>,
    private val component: AddressComponent,
) : Lambda<List<ThailandAddress>>(1), Function1<List<ThailandAddress>, List<ThailandAddress>> {

    // A blank query keeps every address; otherwise only those whose component text contains it.
    override fun invoke(addressList: List<ThailandAddress>): List<ThailandAddress> {
        val query = searchText.value
        return if (query.isBlank()) {
            addressList
        } else {
            // contains is case-sensitive and does not trim the query. For example, "Bang" matches
            // "Bang Rak" but not "bang na", and " Bang" with a leading space is not blank, so it
            // is searched exactly as typed.
            addressList.filter { item ->
                item.addressComponentText(component).contains(query)
            }
        }
    }
}
