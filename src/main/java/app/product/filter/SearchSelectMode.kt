package app.product.filter

enum class SearchSelectMode {
    Default,
    InPlaceSearchSelect,
    ;

    /**
     * Both checks use an exhaustive when, so a new mode must answer each.
     */
    fun isSearchSelectEnabled(): Boolean = when (this) {
        Default -> false
        InPlaceSearchSelect -> true
    }

    fun isInPlaceSearchSelect(): Boolean = when (this) {
        Default -> false
        InPlaceSearchSelect -> true
    }
}
