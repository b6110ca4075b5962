/*
 * Shop category whose allowCustomValue defaults to true only for code 5999. DEFAULT is built
 * lazily once and uses code -1.
 */
package quavotia

data class ShopCategory(
    val code: String,
    val nameEn: String,
    val nameTh: String,
    val allowCustomValue: Boolean = code == "5999",
) {
    companion object {
        val DEFAULT: ShopCategory by lazy {
            ShopCategory(code = "-1", nameEn = "Unknown", nameTh = "ไม่ทราบชื่อ", allowCustomValue = false)
        }
    }
}
