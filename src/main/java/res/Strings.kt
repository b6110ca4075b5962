/*
 * Strings and Plurals hold only resource ids for the discount step. Each val is fixed when its
 * object is first accessed, and the caller resolves it to text.
 */
package res

import com.linecorp.renvizo.R

/** String ids of the promotion editor's discount step, each a resource of values/strings_promotion.xml. */
object Strings {
    val sortManual: Int = R.string.welmetia_discount_sort_manual
    val sortPresets: Int = R.string.welmetia_discount_sort_presets
    val titleCreate: Int = R.string.w_promotions_title_create
    val titleEdit: Int = R.string.w_promotions_title_edit
    val buttonCreate: Int = R.string.w_promotions_btn_create
    /**
     * buttonEdit points at the save resource, not at an edit one.
     */
    val buttonEdit: Int = R.string.w_promotions_btn_save
    val buttonDuplicate: Int = R.string.welmetia_discount_button_duplicate
    val presetReorderingTitle: Int = R.string.product_picker_sort_title
    val navGraphTitle: Int = R.string.welmetia_discount_title
    val confirmTitle: Int = R.string.welmetia_discount_remove_product_title
    val confirmMessage: Int = R.string.welmetia_discount_remove_product_message
    val confirmButton: Int = R.string.welmetia_discount_remove_confirm
    /**
     * cancelButton reads the promotion dialog's dismiss string.
     */
    val cancelButton: Int = R.string.promotion_dialog_dismiss
    val secondConfirmTitle: Int = R.string.welmetia_discount_remove_variant_title
    val secondConfirmMessage: Int = R.string.welmetia_discount_remove_variant_message
}

/** Plural ids of the promotion editor's discount step. */
object Plurals {
    /**
     * A plurals id: the caller must pass a quantity, such as 3 variants, and Android picks the
     * matching form from it.
     */
    val variantCount: Int = R.plurals.welmetia_variant_count
}
