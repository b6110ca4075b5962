package variant

import org.joda.money.Money

/** The lowest and highest variant prices after the instant discount, where one is set. */
interface VariantPrices {
    val minDiscountedPrice: Money?
    val maxDiscountedPrice: Money?
}
