package app.form2

/**
 * Fields of [ProductPreviewForm]
 */
enum class ProductField {
    Images, Name, Category, FullPrice,
    Unknown;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Unmatched names give null, not Unknown. Both "images" and "imgUrl" map to Images.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "productName" -> Name
            "images", "imgUrl" -> Images
            "price" -> FullPrice
            "categoryId" -> Category
            else -> null
        }
    }
}
