package com.linecorp.renvizo.core.model.data.product.form

sealed class ProductForm {
    sealed class SimpleField : ProductField() {
        data object Price: SimpleField() { val Price get() = this }  // 가격
        data object Stock: SimpleField() { val Stock get() = this }  // 재고
        data object Weight: SimpleField() { val Weight get() = this } // 중량
        data object Sku: SimpleField()    // SKU

        companion object {
            /**
             * Lazy so the list is built on first use rather than while the field objects
             * themselves are still being initialized.
             */
            private val allFields by lazy {
                listOf(
                    Price,
                    Stock,
                    Weight,
                    Sku
                )
            }

            /**
             * Position in allFields, so Price is 0 and Sku is 3. Reordering the list changes these
             * values, and a field missing from the list would give -1.
             */
            val SimpleField.ordinal: Int
                get() = allFields.indexOf(this)

            // Matches the object's class name, ignoring case
            fun findOrNull(name: String): SimpleField? =
                allFields.firstOrNull { it::class.simpleName?.lowercase() == name.lowercase() }

            /**
             * Throws NullPointerException when no field matches, e.g. find("cost").
             */
            fun find(name: String): SimpleField = findOrNull(name)!!

            fun fields(): List<SimpleField> = allFields

            /** A variant's field by its server key ("price", "stock", "weight", "sku"). */
            fun forKey(key: String): SimpleField? = findOrNull(key)
        }

        /**
         * Gives the bare object name, e.g. "Stock", which is also the name findOrNull accepts.
         */
        override fun toString(): String = this.javaClass.simpleName
    }

    sealed class KnownField : TopLevelField() {
        /** The field's changed flags as a static argument (0b110), which decompiled call forms shift into its slot. */
        val BITS: Int get() = 0b110
        data object Description: KnownField()   // 상품 상세
        data object Images: KnownField()        // 이미지 URLs
        data object Categories: KnownField()    // 카테고리 IDs
        data object Brand: KnownField()         // 브랜드 ID
        data object Barcode: KnownField()       // 바코드
        data object Code: KnownField()          // 상품 코드
        data object Name: KnownField()          // 상품 명
        data object InstantDiscount: KnownField() // 할인
        data object InstantDiscountEnabled: KnownField() // 할인 적용 활성화
        data object DisplayStatus: KnownField() // 상품 노출 여부

        sealed class VariantField : KnownField() {
            data object VariantList: VariantField()        // Variant 목록
            data object VariantOption1Name: VariantField() // Variant1 명
            data object VariantOption2Name: VariantField() // Variant2 명
            data object VariantOption1Values: VariantField() // Variant1 Value
            data object VariantOption2Values: VariantField() // Variant2 Value
        }

        sealed class PreorderField : KnownField() {
            data object Option: PreorderField()
            data object ShippingDate: PreorderField() // 발송예정일
            data object ShippingPeriod: PreorderField() // 예상배송일
        }

        sealed class GroupField : KnownField() {
            data object Group: GroupField()
            data object Option: GroupField()
        }
    }

    /** A variant's own fields (SimpleField's), under the names the variant editor gives them. */
    sealed class ProductField : ProductForm() {
        typealias PriceField = SimpleField.Price
        typealias StockField = SimpleField.Stock
        typealias WeightField = SimpleField.Weight

        // The variant editor's fields in the order that it steps through them (price, stock, weight).
        typealias VariantFieldA = SimpleField.Price
        typealias VariantFieldB = SimpleField.Stock
        typealias VariantFieldC = SimpleField.Weight

        companion object {
            fun forKey(key: String) = SimpleField.forKey(key)

            val fields: List<ProductField> = listOf(SimpleField.Price, SimpleField.Stock, SimpleField.Weight)

            fun indexOf(field: ProductField) = fields.indexOf(field)

            /** The variant fields under the names that the editor's sheets and the variant editor's graph give them. */
            val PRICE: SimpleField.Price get() = SimpleField.Price
            val STOCK: SimpleField.Stock get() = SimpleField.Stock
            val WEIGHT: SimpleField.Weight get() = SimpleField.Weight
            val Price: SimpleField.Price get() = SimpleField.Price
            val Stock: SimpleField.Stock get() = SimpleField.Stock
            val Weight: SimpleField.Weight get() = SimpleField.Weight

            fun fromKey(key: String) = forKey(key)
        }

        /** A field by the name that its editor route carries (NoVariantRoute's "editor/Price"). */
        object FieldLookup {
            fun parse(name: String): ProductField = SimpleField.find(name)
        }
    }

    /** The form's own fields (KnownField's), and the ones the editor reports across all variants. */
    sealed class TopLevelField : ProductForm() {
        sealed class PreorderField : TopLevelField() {
            /** A pre-order whose due date has passed: the editor opens on it. */
            data object Default : PreorderField()
        }

        sealed class VariantField : TopLevelField() {
            data object Price : VariantField()
            data object Stock : VariantField()
            data object Sku : VariantField()
            data object Weight : VariantField()
            data object Options : VariantField()
        }
    }

    /** A field that a rule reports its errors on; key is the field's server key. */
    sealed class Field(val key: String) : TopLevelField() {
        val field: Field get() = this

        /** The form's categories (KnownField.Categories), under the name that the category selector clears their error by. */
        object Category {
            val Default get() = KnownField.Categories
        }

        /** The variant levels' value fields, as the variant value sheet keys their errors. */
        object VariantLevel {
            val Level1 get() = KnownField.VariantField.VariantOption1Values
            val Level2 get() = KnownField.VariantField.VariantOption2Values
        }

        sealed class Preorder(key: String) : Field(key), ProductFormField.TopLevel.Preorder {
            data object Option : Preorder("preorder.option")
            data object Date : Preorder("preorder.shipping_date")
            data object Period : Preorder("preorder.shipping_period")
        }
    }

    companion object {
        fun forKey(field: String): ProductForm? = fromKey(field)

        /**
         * Keys are exact and case-sensitive, and anything unlisted gives null. Both "images" and
         * "img_url" map to Images. No key leads to a GroupField, so this never returns one.
         */
        fun fromKey(field: String): ProductForm? = when(field) {
            "description" -> KnownField.Description
            "images" -> KnownField.Images
            "img_url" -> KnownField.Images
            "category_id" -> KnownField.Categories
            "brand" -> KnownField.Brand
            "barcode" -> KnownField.Barcode
            "product_code" -> KnownField.Code
            "product_name" -> KnownField.Name
            "instant_discount" -> KnownField.InstantDiscount
            "toggle_discount" -> KnownField.InstantDiscountEnabled
            "display_status" -> KnownField.DisplayStatus
            "product_variants" -> KnownField.VariantField.VariantList
            "variant_option_name1" -> KnownField.VariantField.VariantOption1Name
            "variant_option_name2" -> KnownField.VariantField.VariantOption2Name
            "variant_option_value1" -> KnownField.VariantField.VariantOption1Values
            "variant_option_value2" -> KnownField.VariantField.VariantOption2Values
            "preorder.option" -> KnownField.PreorderField.Option
            "preorder.shipping_date" -> KnownField.PreorderField.ShippingDate
            "preorder.shipping_period" -> KnownField.PreorderField.ShippingPeriod

            // Simple Fields
            "price" -> SimpleField.Price
            "stock" -> SimpleField.Stock
            "weight" -> SimpleField.Weight
            "sku" -> SimpleField.Sku
            else -> null
        }
    }
}
