package com.linecorp.renvizo.core.model.data.product.form

/** The product form's fields under the names that the editor and the pre-order wizard give them. */
object ProductFormField {
    object TopLevel {
        typealias Images = ProductForm.KnownField.Images

        /** A pre-order field that the wizard keys its errors by: ProductForm.Field.Preorder's. */
        sealed interface Preorder {
            companion object {
                val Option get() = ProductForm.Field.Preorder.Option
                val Period get() = ProductForm.Field.Preorder.Period
                val DueDate get() = ProductForm.Field.Preorder.Date

                /** The period and the due date under the names of the editor form's fields (its stock field holds the period). */
                val Stock get() = ProductForm.Field.Preorder.Period
                val AvailableDate get() = ProductForm.Field.Preorder.Date
            }
        }
    }

    /** The variant levels' name fields, as the variant name sheet keys their errors. */
    object Variant {
        object Level {
            val Option1 get() = ProductForm.KnownField.VariantField.VariantOption1Name
            val Option2 get() = ProductForm.KnownField.VariantField.VariantOption2Name
        }
    }

    /** The same pre-order fields under the section's name, as the editor's pre-order toggle keys its errors. */
    object Section {
        val Preorder get() = TopLevel.Preorder
    }
}

/** The form's rules under the names that the editor's image sheet clears their errors by. */
object ProductFormRule {
    object Group {
        object Image {
            val Missing get() = ProductFormField.TopLevel.Images
        }
    }
}
