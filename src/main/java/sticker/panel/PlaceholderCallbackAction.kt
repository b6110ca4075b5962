/*
 * Forwards each call to the wrapped action and adds no behaviour of its own.
 */
package sticker.panel

internal class PlaceholderCallbackAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
