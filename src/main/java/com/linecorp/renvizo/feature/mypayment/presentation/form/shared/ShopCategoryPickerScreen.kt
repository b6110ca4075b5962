package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import quavotia.ShopCategory
import selector.SingleSelectorScreenWithSearch

/**
 * A full-screen shop category picker with local client-side search filtering.
 *
 * Wraps [SingleSelectorScreenWithSearch] and adds a [rememberSaveable] search
 * text state. The [categories] list is filtered by the search query using
 * [ShopCategory.nameEn] or [ShopCategory.nameTh], chosen by a remembered flag.
 *
 * @param selection The currently selected category code.
 * @param categories The result holding the list of available categories.
 * @param onClick Callback invoked when the user taps a category.
 * @param onBackPressed Callback when the user presses back.
 * @param onRefresh Callback to reload the list.
 * @param modifier Modifier for the root layout.
 * @param isRetrying Whether loading is in progress; defaults to whether [categories] is loading.
 */
@Composable
fun ShopCategoryPickerScreen(
    selection: String,
    categories: Result<List<ShopCategory>>,
    onClick: (ShopCategory) -> Unit,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    isRetrying: Boolean = categories is Result.Loading,
) {
    // Chooses which name field is shown and searched; always true here
    val languageEn = remember { true }
    // Saveable, so the query survives configuration changes.
    var searchText by rememberSaveable { mutableStateOf("") }

    // Client-side filter based on search text matching the displayed name
    val filteredItems by produceState<Result<List<ShopCategory>>>(
        initialValue = Result.Loading,
        key1 = searchText,
        key2 = categories,
    ) {
        // The producer restarts whenever the query or the source result changes. Until it first
        // runs, the list shows as loading. Only the success list is filtered; other states pass
        // through map unchanged.
        value = categories.map { list ->
            val matches = if (searchText.isNotBlank()) {
                // A blank or whitespace-only query shows the full list unfiltered.
                list.filter { category ->
                    val name = if (languageEn) category.nameEn else category.nameTh
                    // Case-insensitive substring match, so "caf" matches "Cafe".
                    name.contains(searchText, ignoreCase = true)
                }
            } else {
                categories.getOrNull()
            }
            // getOrNull is nullable, so this falls back to an empty list and the mapped result
            // never holds null.
            matches ?: emptyList()
        }
    }

    // Items are keyed by code, so selection must be a category code. Labels use the same name
    // field as the filter.
    SingleSelectorScreenWithSearch(
        optionsResult = filteredItems,
        searchText = searchText,
        onSearchTextChange = { searchText = it },
        searchHint = {},
        selectedValue = selection,
        onSelect = { _, category, _ -> onClick(category) },
        onBack = onBackPressed,
        onRetry = onRefresh,
        isRetrying = isRetrying,
        modifier = modifier,
        itemKey = { category -> category.code },
        itemLabel = { category -> if (languageEn) category.nameEn else category.nameTh },
    )
}

/** The picker in the positional form of the verification route's content (ThaiCategoryPickerContent): the fifth callback reloads. */
@Composable
fun ShopCategoryPickerScreen(
    selectedCategoryCode: String, categories: Result<List<ShopCategory>>, onCategorySelected: (ShopCategory) -> Unit,
    onBackToJuristic: () -> Unit, onBackToConfirm: () -> Unit, isLoading: Boolean,
) = ShopCategoryPickerScreen(selectedCategoryCode, categories, onCategorySelected, onBackToJuristic, onBackToConfirm, isRetrying = isLoading)
