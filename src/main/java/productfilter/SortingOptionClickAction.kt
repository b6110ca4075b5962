/*
 * Forwards each invocation to action; ListHeaderContent uses it to wrap onClick.
 */
package productfilter

class SortingOptionClickAction(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
