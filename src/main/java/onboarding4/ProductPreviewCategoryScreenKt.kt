/*
 * Shows a category picker for the product preview flow. It collects the view model's flows into
 * Compose state and narrows the category list to names matching the form title. It then hands the
 * summaries, plus the search and recommendation results, to CategoryList. Picking a category logs
 * an event, writes back to the form, clears the category error and exits.
 */
package onboarding4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.onboarding.ProductPreviewViewModel
import app.tracking.compose.trackerLocal
import app.tracking.logEvent
import app.ui.getFirst
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.mapAsState
import com.linecorp.renvizo.core.model.data.product.ProductCategory
import formstate.collectAsNonNullableFormState
import app.form2.ProductField
import product.editor.form.CategoryList
import product.variant.filterByName

@Composable
internal fun ProductPreviewCategoryScreen(
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProductPreviewViewModel
) {
    val formState = getFirst(viewModel.formStateFlow.collectAsNonNullableFormState())
    val fieldErrors = viewModel.fieldErrors

    val productState by viewModel.productsFlowTwo.collectAsResultState()
    val categoryState by viewModel.productsFlow.collectAsResultState()
    val recommendedCategoryState by viewModel.searchedProductsFlow.collectAsResultState()
    val searchQuery by viewModel.searchQueryFlow.collectAsState()

    val tracker = trackerLocal.current
    val result = categoryState
    // The lambda is remembered per formState instance and reads the title each time it runs. A
    // null category list stays null.
    val filter = remember(formState) {
        { categoryList: List<ProductCategory>? ->
            categoryList?.let { list ->
                // Without a title there is nothing to match the categories against
                val title = formState.title ?: return@let emptyList<ProductCategory>()
                list.filterByName(title)
            }
        }
    }
    // mapAsState applies the filter to the category result and exposes the filtered result as
    // state.
    val filtered by result.mapAsState(filter)
    // When getOrNull gives null, orEmpty leaves CategoryList an empty list instead of null.
    val categoryMainList = filtered
        .getOrNull()
        ?.map(ProductCategory::toSummary).orEmpty()

    // onSelect uses only the first selected category's id. It removes the Category field error
    // before onExit, so the form no longer shows that error.
    CategoryList(
        categoryList = categoryMainList,
        searchQuery = searchQuery,
        onSearchQueryChange = remember(viewModel) {
            { query -> viewModel.updateSearchQuery(query) }
        },
        onBack = onExit,
        onSelect = { category ->
            tracker?.logEvent("onboard/product", "category")
            formState.title = category.firstOrNull()?.id.orEmpty()
            fieldErrors.remove(ProductField.Category)
            onExit()
        },
        modifier = modifier,
        productResult = productState,
        recommendedCategoryResult = recommendedCategoryState
    )
}
