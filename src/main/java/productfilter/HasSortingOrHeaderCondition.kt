/*
 * Returns true when either hasSorting or hasHeader is true.
 */
package productfilter

internal class HasSortingOrHeaderCondition(
    private val hasSorting: Boolean,
    private val hasHeader: Boolean
) : Function0<Boolean> {
    override fun invoke(): Boolean = hasSorting || hasHeader
}
