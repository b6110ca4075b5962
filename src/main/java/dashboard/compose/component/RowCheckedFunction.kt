/*
 * Ties an item to a predicate, giving a no-argument Boolean function that re-checks the predicate
 * on each call.
 */
package dashboard.compose.component

internal class RowCheckedFunction(val checked: (Any) -> Boolean, val item: Any) : () -> Boolean {

    override fun invoke(): Boolean {
        return checked(item)
    }

}
