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

    /** isSearchSelectEnabled under the name that the listing's click and toggle handlers call. */
    fun isEnabled(): Boolean = isSearchSelectEnabled()

    fun isInPlaceSearchSelect(): Boolean = when (this) {
        Default -> false
        InPlaceSearchSelect -> true
    }
}
