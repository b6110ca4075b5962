package product.editor.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductCategory

/**
 * The category list under the parameter names that the onboarding's product preview gives it: the picked categories,
 * back, the pick, all the categories and the listed ones.
 */
@Composable
fun CategoryList(
    categoryList: List<Product.Category>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onSelect: (List<Product.Category>) -> Unit,
    modifier: Modifier = Modifier,
    productResult: Result<List<ProductCategory>>,
    recommendedCategoryResult: Result<List<ProductCategory>>,
) = CategoryList(
    selection = categoryList, searchQuery = searchQuery, onSearchQueryChange = onSearchQueryChange, onExit = onBack,
    onConfirm = onSelect, modifier = modifier, allCategories = productResult, categories = recommendedCategoryResult,
)
