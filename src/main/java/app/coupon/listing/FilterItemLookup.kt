/*
 * Adapts a list and a mapper into an index function; an out-of-range index throws.
 */
package app.coupon.listing

/**
 * 篩選項目查找器
 * 依索引取出項目並回傳 fn 的結果
 */
internal class FilterItemLookup<out U>(
    private val items: List<U>,
    private val fn: (U) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return fn(items[index])
    }
}
