/*
 * Compares two product forms for sorting: compareAscending orders by name, and compareDescending
 * orders by the price of enabled variants. Both take an ascending flag that reverses the result.
 */
package app.form

internal fun compareAscending(
    a: EditableItem,
    b: EditableItem,
    ascending: Boolean
): Int = compareByKey(a, b, ascending)

internal fun compareDescending(
    a: EditableItem,
    b: EditableItem,
    ascending: Boolean
): Int = compareByPriceDelta(a, b, ascending)

private fun compareByKey(a: EditableItem, b: EditableItem, ascending: Boolean): Int {
    val cmp = a.name.compareTo(b.name)
    return if (ascending) cmp else -cmp
}

/**
 * Each enabled variant contributes its promotion price, else its net price, else its list price.
 * Ascending compares minimum prices. Otherwise maximum prices are compared with b first, so maxima
 * 30 and 20 give −10 and a sorts first. A product without enabled variants counts as 0.
 */
private fun compareByPriceDelta(a: EditableItem, b: EditableItem, ascending: Boolean): Int {
    val aPrices = a.variants
        .filter { it.disablingCause == null }
        .map { ((it.promotionPrice ?: it.netPrice ?: it.price).amount).toFloat() }
    val bPrices = b.variants
        .filter { it.disablingCause == null }
        .map { ((it.promotionPrice ?: it.netPrice ?: it.price).amount).toFloat() }
    val delta =
        if (ascending) (aPrices.minOrNull() ?: 0f) - (bPrices.minOrNull() ?: 0f)
        else (bPrices.maxOrNull() ?: 0f) - (aPrices.maxOrNull() ?: 0f)
    // A zero delta falls back to name order. Example: ascending minimums 12.5 and 10 give 2.5,
    // whose sign gives 1.
    return delta.takeIf { it != 0f }?.compareTo(0f) ?: compareByKey(a, b, ascending)
}
