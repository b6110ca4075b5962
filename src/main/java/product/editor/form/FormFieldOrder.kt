package product.editor.form

import app.product.form.ProductFormErrors
import com.linecorp.renvizo.core.model.data.product.form.ProductForm

/**
 * Defines the display order of form fields for determining highest priority error field.
 */
private val formFieldOrder by lazy {
	// Array position is the priority, and earlier entries win.
	arrayOf(
		ProductForm.Field.SubtitleField,
		ProductForm.Field.ProductNameField,
		ProductForm.Field.CategoryField,
		ProductForm.Field.DescriptionField,
		ProductForm.Field.PriceField,
		ProductForm.Field.QuantityField,
		ProductForm.Field.VariantField.VariantNameField,
		ProductForm.Field.VariantField.VariantPriceField,
		ProductForm.Field.VariantField.VariantStockField,
		ProductForm.Field.VariantField.VariantSkuField,
		ProductForm.Field.VariantField.VariantOptionField,
		ProductForm.ProductField.BasicInfo,
		ProductForm.ProductField.Images,
		ProductForm.ProductField.Shipping,
		ProductForm.ProductField.Seller,
		ProductForm.Field.NoticeField,
		ProductForm.Field.SellingField,
		ProductForm.Field.GiftField.GiftOption,
		ProductForm.Field.GiftField.GiftGroup,
		ProductForm.Field.PreorderField.PreorderStatus,
		ProductForm.Field.PreorderField.PreorderOption,
		ProductForm.Field.PreorderField.PreorderDisclaimer,
		ProductForm.Field.SkuField,
		ProductForm.Field.ProductStatusField
	)
}

/**
 * Maps a form field to the field whose key is brought into view for it.
 */
fun ProductForm.bringIntoViewKey(): ProductForm {
	// Grouped fields share one anchor key, so any error in a group scrolls to the same place.
	return when (this) {
		// Variant fields share the variant name field's key
		ProductForm.Field.VariantField.VariantNameField,
		ProductForm.Field.VariantField.VariantPriceField,
		ProductForm.Field.VariantField.VariantStockField,
		ProductForm.Field.VariantField.VariantSkuField,
		ProductForm.Field.VariantField.VariantOptionField -> ProductForm.Field.VariantField.VariantNameField

		// Notice and selling fields share the selling field's key
		ProductForm.Field.NoticeField,
		ProductForm.Field.SellingField -> ProductForm.Field.SellingField

		// Gift-related fields share the gift option's key
		ProductForm.Field.GiftField.GiftOption,
		ProductForm.Field.GiftField.GiftGroup -> ProductForm.Field.GiftField.GiftOption

		// Preorder-related fields share the preorder status's key
		ProductForm.Field.PreorderField.PreorderStatus,
		ProductForm.Field.PreorderField.PreorderOption,
		ProductForm.Field.PreorderField.PreorderDisclaimer -> ProductForm.Field.PreorderField.PreorderStatus

		// All other fields map to themselves
		else -> this
	}
}

/**
 * Determines the highest priority field from all tracked errors.
 */
fun ProductFormErrors.findHighestPriorityField(): ProductForm? {
	// Candidates are the second element of every error entry plus the map's own keys.
	val allFields = toSnapshotMap().values.flatten().map { it.second } + keys
	
	// A field missing from formFieldOrder has index -1 and so outranks every listed field. The
	// result is null when there are no errors.
	return allFields.distinct().minByOrNull { field ->
		formFieldOrder.indexOf(field)
	}
}
