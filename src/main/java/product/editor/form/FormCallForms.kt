package product.editor.form

import androidx.compose.runtime.collectAsState
import app.product.form2.ProductForm
import app.product.form2.requireForm
import app.route2.ProductRoute
import app.route2.ProductRoute2
import com.linecorp.renvizo.core.common.result.Result

/** The form's status and pre-order state, under the names that the status banners read. */
internal val ProductForm.productStatus get() = getProductStatus()
internal val ProductForm.preorderStatusValue get() = getPreorderStatusValue()
internal val ProductForm.isPreorderable get() = isPreorderable()

/** The loaded form and its mode, under the names that the submission result reads. */
internal val Result<ProductForm>.requireForm get() = requireForm()
internal val ProductForm.mode get() = getMode()

/** A route object under its decompiled callers' INSTANCE name. */
internal val <T : ProductRoute> T.instance: T get() = this
internal val <T : ProductRoute2> T.instance: T get() = this

/** The form's categories and error map under the names that the category selector reads. */
internal val ProductForm.categories get() = getCategories()
internal val ProductForm.optionValidator get() = getOptionValidator()

/** A category's chain, path name, level and sub-categories under the names that the category selector reads. */
internal val com.linecorp.renvizo.core.model.data.product.ProductCategory.pathIds get() = wholeCategoryIdChain
internal val com.linecorp.renvizo.core.model.data.product.ProductCategory.pathName get() = wholeName
internal val com.linecorp.renvizo.core.model.data.product.ProductCategory.depth get() = level
internal val com.linecorp.renvizo.core.model.data.product.ProductCategory.children get() = subCategory
internal fun com.linecorp.renvizo.core.model.data.product.ProductCategory.toCategory() = toSummary()

/** The selector's row with its divider's choice under the name isLast (full width under the last row), as the category selector calls it. */
@androidx.compose.runtime.Composable
internal fun SelectorScreenListItem(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    title: androidx.compose.ui.text.AnnotatedString,
    selected: Boolean,
    isLast: Boolean,
    onClick: () -> Unit,
) = selector.ui.SelectorScreenListItem(modifier = modifier, title = title, selected = selected, enabled = isLast, onClick = onClick)

/** The editor's submission result, handled (FormSubmissionResultHandler) each time the view model gives a new one. */
@androidx.compose.runtime.Composable
internal fun HandleSubmissionResult(
    viewModel: app.product.viewmodel.ProductEditorViewModel,
    navController: androidx.navigation.NavController,
    onFieldValidationError: suspend () -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val submitted = viewModel.submitResult.collectAsState()
    val form = viewModel.formState.collectAsState()
    val submission = androidx.compose.runtime.remember { androidx.compose.runtime.derivedStateOf { submitted.value ?: Result.Loading } }
    androidx.compose.runtime.LaunchedEffect(submitted.value) {
        FormSubmissionResultHandler(context, viewModel, navController, onFieldValidationError, submission, form)
    }
}

/** The form's field errors, the first field that has one, and the key that its field is brought into view by. */
internal val ProductForm.fieldErrors get() = getOptionValidator()
internal fun firstErrorField(errors: app.product.form.ProductFormErrors) = errors.keys.firstOrNull(errors::containsKey)
internal fun bringIntoViewTargetOf(field: com.linecorp.renvizo.core.model.data.product.form.ProductForm.TopLevelField): Any? = field

/** The app bar's bottom: the form's status banners (prohibited product, overdue pre-order, pre-order). */
@androidx.compose.runtime.Composable
internal fun app.ui.component.ColumnScopeWrapper.ProductEditorFormAppBarBottom(form: ProductForm) =
    StatusBannerColumn(form)(this, androidx.compose.runtime.currentComposer, 0)
