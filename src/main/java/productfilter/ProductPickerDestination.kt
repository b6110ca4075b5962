package productfilter

/** The product picker's own graph: the listing it starts on, the sort sheet over it and the filter screen. */
enum class ProductPickerDestination(val label: String) {
    MainListing("product-picker/main"),
    SortingOptions("product-picker/sorting"),
    Filter("product-picker/filter"),
    ;

    /** The destination's route, as the picker screen's graph names it. */
    val route: String get() = label
}
