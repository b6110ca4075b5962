/*
 * Forwards each Boolean to callback, and does nothing when callback is null.
 */
package ui.form

import kotlin.jvm.functions.Function1

internal class BooleanCallbackAdapter(
    private val callback: ((Boolean) -> Unit)?,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback?.invoke(p1)
    }
}
