package app.form

/** How a variant's sale price is given (a price, or a percentage off), under the name the editor's rules use. */
typealias PromotionPriceType = PromotionSellingPriceValueType
