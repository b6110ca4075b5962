/*
 * Function object that forwards each invocation to the wrapped dismiss action.
 */
package dialog2

internal class DismissCallback(private val onDismissed: () -> Unit) : () -> Unit {
  override fun invoke() {
    onDismissed()
  }
}
