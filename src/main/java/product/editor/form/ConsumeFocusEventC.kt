/*
 * Focus-event callback that consumes each event passed to it.
 */
package product.editor.form

import focus.FocusEventWrapper

object ConsumeFocusEventC : Function1<FocusEventWrapper, Unit> {
    override fun invoke(it: FocusEventWrapper) {
        it.consume()
    }
}
