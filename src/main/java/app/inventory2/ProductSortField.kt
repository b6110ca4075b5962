/*
 * Maps API sort field names to entries; only Amount has a name, and fromApiFieldName returns
 * Unknown for anything unmatched.
 */
package app.inventory2

enum class ProductSortField(val apiFieldName: String? = null) {
    Amount(apiFieldName = "input_amount"),
    Unknown
    ;

    companion object {
        fun fromApiFieldName(apiFieldName: String) = entries.firstOrNull { it.apiFieldName == apiFieldName } ?: Unknown
    }
}
