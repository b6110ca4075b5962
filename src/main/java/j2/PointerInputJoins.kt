// Compose's pointer input classes under their short names, joined to the library.
package j2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange

typealias a0_2 = PointerInputChange
typealias j0_2 = PointerInputScope
typealias t0_2 = SuspendingPointerInputModifierNode

/** SuspendingPointerInputModifierNode(handler). */
object s0_2 {
    fun a(pointerInputHandler: suspend PointerInputScope.() -> Unit): SuspendingPointerInputModifierNode =
        SuspendingPointerInputModifierNode(pointerInputHandler)
}

/** PointerEventKt: g is positionChange, c changedToUp. */
object q_2 {
    fun g(change: PointerInputChange) = change.positionChange()
    fun c(change: PointerInputChange) = change.changedToUp()
}
