/*
 * Ignores every FieldAction passed in, giving callers a do-nothing callback.
 */
package ui.form

import text.FieldAction

internal object EmptyResultCallback : Function1<FieldAction, Unit> {
    override fun invoke(it: FieldAction) {
    }
}
