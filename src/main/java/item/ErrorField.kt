package item

/** A stock update's fields that an error names (the amount, or none known). */
typealias ErrorField = app.inventory2.ProductSortField
