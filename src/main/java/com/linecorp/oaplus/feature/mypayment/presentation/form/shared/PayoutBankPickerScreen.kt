package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import quavotia.PayoutBank
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import selector.ui.SelectorScreen

/**
 * Shows the payout banks in SelectorScreen with a local search box and passes each picked bank to
 * onClick. isLoading defaults to whether banks is still Result.Loading, and a caller can pass its
 * own value instead.
 */
@Composable
fun PayoutBankPickerScreen(
    query: String?,
    banks: Result<List<PayoutBank>>,
    onClick: (PayoutBank) -> Unit,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = banks is Result.Loading
) {
    // This value is fixed at true for the whole composition, so filtering and labels both use
    // nameTh.
    val isThai = remember { true }
    // The search text survives configuration changes. It starts empty, and empty text shows the
    // full list.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // Filters the banks by the search text whenever the text or the banks change
    val displayListing by produceState<Result<List<PayoutBank>>>(Result.Loading, searchQuery, banks) {
        // map leaves a Loading or error Result as it is and only rewrites the list inside a
        // success. The state reads Result.Loading until this block first runs.
        value = banks.map { list ->
            if (searchQuery.isNotBlank()) {
                // Matching is by prefix and ignores case. For example, "al" keeps "Alpha Bank",
                // but "bank" drops it.
                list.filter { bank ->
                    (if (isThai) bank.nameTh else bank.nameEn).startsWith(searchQuery, ignoreCase = true)
                }
            } else {
                // Blank search text shows the full list, and orEmpty turns a null into an empty
                // list.
                banks.getOrNull()
            }.orEmpty()
        }
    }
    LocalizeAsThaiLanguage {
        // Each edit to the search text sets searchQuery, which reruns the filter above. The label
        // uses the same name field that the filter matches against.
        SelectorScreen(
            { },
            { searchQuery = it },
            searchQuery,
            displayListing,
            query,
            modifier,
            onBackPressed,
            isLoading,
            keyExtractor = { it.bankId },
            labelSelector = { bank -> if (isThai) bank.nameTh else bank.nameEn },
            onRefresh = onRefresh,
            onItemClick = { _, bank, _ -> onClick(bank) }
        )
    }
}
