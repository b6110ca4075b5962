/*
 * Describes which parts of a product form may be edited, deleted or saved, as one Boolean flag per
 * field plus nested flags for two variant levels. The companion holds two presets, one with every
 * flag true and one with every flag false, each built lazily once and then reused. getByStatus, or
 * its alias fromStatus, picks a preset from the product status, so callers receive a shared
 * instance. VariantLevel keeps its own editable and locked presets, which the form-wide presets
 * reuse for both levels.
 */
package com.linecorp.renvizo.core.model.data.product

data class ProductFormRestriction(
    val allowEditingImages: Boolean,
    val allowEditingName: Boolean,
    val allowEditingCategory: Boolean,
    val allowEditingBrand: Boolean,
    val allowEditingDescription: Boolean,
    val allowEditingCode: Boolean,
    val variant: Variant,
    val allowEditingStock: Boolean,
    val allowEditingWeight: Boolean,
    val allowEditingPrice: Boolean,
    val allowEditingInstantDiscount: Boolean,
    val allowEditingGiftOption: Boolean,
    val allowEditingGiftGroups: Boolean,
    val allowEditingPreorder: Boolean,
    val allowEditingVisibility: Boolean,
    val allowDeletion: Boolean,
    val allowSaving: Boolean
) {

    /**
     * Groups the variant switch with per-level flags; level1 and level2 are independent, so one
     * level can be locked while the other stays editable.
     */
    data class Variant(
        val allowEditingVariant: Boolean,
        val level1: VariantLevel,
        val level2: VariantLevel
    )

    data class VariantLevel(
        val allowDeletion: Boolean,
        val allowEditingName: Boolean,
        val allowEditingValues: Boolean
    ) {
        companion object {

            /**
             * Built on first access and shared afterwards; editableRestriction points at this same
             * instance for both levels.
             */
            val editable by lazy {
                VariantLevel(
                    allowDeletion = true,
                    allowEditingName = true,
                    allowEditingValues = true
                )
            }

            val locked by lazy {
                VariantLevel(
                    allowDeletion = false,
                    allowEditingName = false,
                    allowEditingValues = false
                )
            }
        }
    }

    companion object {

        const val INITIAL_VERSION = 0

        /**
         * Every flag is true, including allowSaving and allowDeletion, and both variant levels use
         * VariantLevel.editable.
         */
        private val editableRestriction by lazy {
            ProductFormRestriction(
                allowEditingImages = true,
                allowEditingName = true,
                allowEditingCategory = true,
                allowEditingBrand = true,
                allowEditingDescription = true,
                allowEditingCode = true,
                allowEditingStock = true,
                allowEditingWeight = true,
                allowEditingPrice = true,
                allowEditingInstantDiscount = true,
                allowEditingGiftOption = true,
                allowEditingGiftGroups = true,
                allowEditingPreorder = true,
                allowEditingVisibility = true,
                allowDeletion = true,
                allowSaving = true,
                variant = Variant(
                    allowEditingVariant = true,
                    level1 = VariantLevel.editable,
                    level2 = VariantLevel.editable
                )
            )
        }

        /**
         * Mirror of editableRestriction with every flag false, so a form under it can be neither
         * changed, saved nor deleted.
         */
        private val lockedRestriction by lazy {
            ProductFormRestriction(
                allowEditingImages = false,
                allowEditingName = false,
                allowEditingCategory = false,
                allowEditingBrand = false,
                allowEditingDescription = false,
                allowEditingCode = false,
                allowEditingStock = false,
                allowEditingWeight = false,
                allowEditingPrice = false,
                allowEditingInstantDiscount = false,
                allowEditingGiftOption = false,
                allowEditingGiftGroups = false,
                allowEditingPreorder = false,
                allowEditingVisibility = false,
                allowDeletion = false,
                allowSaving = false,
                variant = Variant(
                    allowEditingVariant = false,
                    level1 = VariantLevel.locked,
                    level2 = VariantLevel.locked
                )
            )
        }

        /**
         * Gives the same result as getByStatus for any status.
         */
        fun fromStatus(status: Product.Status) = getByStatus(status)

        /**
         * The when has no else branch, so every Product.Status value must be listed, and a new
         * status fails to compile until it is mapped here. Only Prohibition yields the locked
         * preset; for example, Suspension returns editableRestriction, with all flags true.
         */
        fun getByStatus(status: Product.Status): ProductFormRestriction = when (status) {
            Product.Status.Sale -> editableRestriction
            Product.Status.Prohibition -> lockedRestriction
            Product.Status.Suspension -> editableRestriction
            Product.Status.OutOfStock -> editableRestriction
            Product.Status.Unadmission -> editableRestriction
        }
    }
}
