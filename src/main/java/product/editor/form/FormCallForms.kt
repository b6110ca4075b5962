package product.editor.form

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
