/*
 * Function object that forwards each invocation to the wrapped confirm action.
 */
package dialog2

internal class ConfirmCallback(private val onConfirmed: () -> Unit) : () -> Unit {
  override fun invoke() {
    onConfirmed()
  }
}
