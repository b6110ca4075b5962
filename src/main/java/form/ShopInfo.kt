package form

import com.linecorp.renvizo.core.model.data.error.ErrorCode

/**
 * Represents the shop information.
 *
 * @property name The shop name.
 * @property code The shop code.
 * @property categoryCode The category code.
 * @property customCategoryName The category custom name.
 * @property website The website.
 */
data class ShopInfo(
    val name: String,
    val code: String,
    val categoryCode: String,
    val customCategoryName: String?,
    val website: Website,
) {
    /**
     * The validation errors of each field, keyed by [ShopInfoField].
     */
    val errors: Map<ShopInfoField, List<ErrorCode>>
        get() = buildMap {
            // The map is rebuilt on every read of errors. An empty list means the field has no
            // errors.
            this[ShopInfoField.Name] = buildList {
                // Verify empty
                if (name.isBlank()) {
                    add(ErrorCode.Required)
                }
            }
            this[ShopInfoField.Code] = buildList {
                // A blank code gets an empty list. "1234" has length 4 and gets the error.
                if (code.isBlank()) {
                    // A blank code is not checked for length
                } else if (code.length < 5) {
                    // Require length = 5
                    add(ErrorCode.InputLengthMustBe5DigitsNumber)
                }
            }
            this[ShopInfoField.MccCode] = buildList {
                // Verify empty
                if (categoryCode.isBlank()) {
                    add(ErrorCode.Required)
                }
            }
            // The custom category name is only checked for category code 5999
            if (categoryCode == "5999") {
                // Without category 5999 there is no MccOtherName key at all, not even an empty
                // list.
                this[ShopInfoField.MccOtherName] = buildList {
                    // Verify empty
                    if (customCategoryName == null || customCategoryName.isBlank()) {
                        add(ErrorCode.Required)
                    }
                }
            }
        }

    companion object {
        /** The empty shop info under the names the forms take it by. */
        fun default() = instance
        val lazy get() = instance

        /**
         * For this instance, errors gives Required for Name and MccCode, an empty list for Code,
         * and no MccOtherName key.
         */
        val instance: ShopInfo by lazy {
            ShopInfo(
                name = "",
                code = "",
                categoryCode = "",
                customCategoryName = null,
                website = Website(
                    id = "",
                    url = "",
                ),
            )
        }
    }
}
