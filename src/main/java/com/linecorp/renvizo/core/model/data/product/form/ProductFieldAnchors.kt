package com.linecorp.renvizo.core.model.data.product.form

/**
 * The editor form's rows and sections by the fields whose errors they show: the form scrolls to the first field with
 * an error by these keys.
 */
object ProductField {
    object Section {
        val Images get() = ProductForm.KnownField.Images
        val Description get() = ProductForm.KnownField.Description

        object Gifting {
            val Header get() = ProductForm.KnownField.GroupField.Option
        }

        object Preorder {
            val Setting get() = ProductForm.Field.Preorder.Option
        }
    }

    object Item {
        val Category get() = ProductForm.KnownField.Categories
        val Variation get() = ProductForm.KnownField.VariantField.VariantList
        val Price get() = ProductForm.TopLevelField.VariantField.Price
        val Stock get() = ProductForm.TopLevelField.VariantField.Stock
        val Weight get() = ProductForm.TopLevelField.VariantField.Weight
    }
}
