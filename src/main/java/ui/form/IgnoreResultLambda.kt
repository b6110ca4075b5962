package ui.form

import event.ConsumableEvent

/**
 * Shared no-op handler; each event passed in is accepted and dropped.
 */
internal object IgnoreResultLambda : (ConsumableEvent) -> Unit {
    override fun invoke(p1: ConsumableEvent) {
        // Default callback: the value is ignored.
    }
}
