package productEditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.viewmodel.ProductEditorViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.ProductCategory
import product.editor.form.CategorySelector

// The editor view model's members and the category selector in the call forms that the editor's graph uses.

internal val ProductEditorViewModel.productCategories get() = allProductCategoryList

internal fun ProductEditorViewModel.submit(allowPreorder: Boolean) = submit(preorderEdit = allowPreorder)

@Composable
internal fun CategorySelector(
    productCategories: Result<List<ProductCategory>>,
    search: Result<List<ProductCategory>>,
    navigateUp: () -> Unit,
    viewModel: ProductEditorViewModel,
    modifier: Modifier = Modifier,
) = CategorySelector(allCategories = productCategories, categories = search, onExit = navigateUp, modifier = modifier, viewModel = viewModel)

/** The leave-without-saving dialog with its buttons' actions under the names that the editor's graph gives them. */
@Composable
internal fun LeaveWithoutSaveDialogContent(leaveButtonClick: () -> Unit, stayButtonClick: () -> Unit) =
    app.ui.component.LeaveWithoutSaveDialogContent(onConfirmLeave = leaveButtonClick, onCancel = stayButtonClick)
