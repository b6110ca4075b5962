/*
 * Resolves the display strings for the three fields that variants can edit: stock, price and
 * weight. These strings appear in the variant headers and the value-update sheets. Each extension
 * property picks a string resource by field and can only be read inside composition, because
 * stringResource needs it. The top-level functions only forward to those properties so that
 * callers can pass the field as an argument. Two of them carry JVM names that differ from their
 * Kotlin names.
 */
package app.product.variant

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import com.linecorp.renvizo.core.model.data.product.form.ProductForm

/**
 * Any other field throws IllegalStateException from error(), so only call this for stock, price or
 * weight.
 */
public val ProductForm.ProductField.title: String
    @Composable get() = when (this) {
        ProductForm.ProductField.StockField -> stringResource(TextIds.stockTitle)
        ProductForm.ProductField.PriceField -> stringResource(TextIds.priceTitle)
        ProductForm.ProductField.WeightField -> stringResource(TextIds.weightTitle)
        else -> error("Variant field not supported.")
    }

/**
 * Same three supported fields as title; an unsupported field throws at composition time rather
 * than showing a blank title.
 */
public val ProductForm.ProductField.titleForSingleVariantValueUpdateDialog: String
    @Composable get() = when (this) {
        ProductForm.ProductField.StockField -> stringResource(TextIds.stockSingleVariantUpdateDialogTitle)
        ProductForm.ProductField.PriceField -> stringResource(TextIds.priceSingleVariantUpdateDialogTitle)
        ProductForm.ProductField.WeightField -> stringResource(TextIds.weightSingleVariantUpdateDialogTitle)
        else -> error("Variant field not supported.")
    }

/**
 * This is the apply-to-all counterpart of the single-variant title, and it fails the same way for
 * other fields.
 */
public val ProductForm.ProductField.titleForApplyToAllVariantsUpdateDialog: String
    @Composable get() = when (this) {
        ProductForm.ProductField.StockField -> stringResource(TextIds.stockApplyToAllVariantsUpdateDialogTitle)
        ProductForm.ProductField.PriceField -> stringResource(TextIds.priceApplyToAllVariantsUpdateDialogTitle)
        ProductForm.ProductField.WeightField -> stringResource(TextIds.weightApplyToAllVariantsUpdateDialogTitle)
        else -> error("Variant field not supported.")
    }

/**
 * This one label serves both the single-variant and the apply-to-all value sheets.
 */
public val ProductForm.ProductField.fieldLabelForValueUpdateDialog: String
    @Composable get() = when (this) {
        ProductForm.ProductField.StockField -> stringResource(TextIds.stockValueUpdateDialogLabel)
        ProductForm.ProductField.PriceField -> stringResource(TextIds.priceValueUpdateDialogLabel)
        ProductForm.ProductField.WeightField -> stringResource(TextIds.weightValueUpdateDialogLabel)
        else -> error("Variant field not supported.")
    }

/** The one-value sheet's title and field label of a field (price, stock or weight), as the editor's no-variant sheet calls them. */
@Composable
fun editorTitle(field: ProductForm.ProductField): String = field.titleForSingleVariantValueUpdateDialog

/**
 * This returns the same string as getFieldLabelForValueUpdateDialog, since both read
 * fieldLabelForValueUpdateDialog, so an unsupported field throws here too.
 */
@Composable
fun fieldLabel(field: ProductForm.ProductField): String = field.fieldLabelForValueUpdateDialog

/** The apply-to-all sheet's title and the value sheets' field label of a field, in the call form of the apply-to-all sheet. */
@Composable
@JvmName("titleForApplyToAllVariantsUpdateDialogOf")
fun getTitleForApplyToAllVariantsUpdateDialog(field: ProductForm.ProductField): String = field.titleForApplyToAllVariantsUpdateDialog

/**
 * The JvmName only changes the name seen from Java; Kotlin callers still use the get-prefixed
 * name.
 */
@Composable
@JvmName("fieldLabelForValueUpdateDialogOf")
fun getFieldLabelForValueUpdateDialog(field: ProductForm.ProductField): String = field.fieldLabelForValueUpdateDialog
