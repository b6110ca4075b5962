/*
 * Watches for stylus or eraser drags and, when onHandwritingSlopExceeded accepts one, takes over
 * that pointer's events. Pointer and cancel events are forwarded to one delegated suspending
 * pointer-input node. Its gesture loop reads the node's size and the focus flag set by
 * onFocusEvent. Each gesture waits for a stylus or eraser down, chooses an event pass from focus
 * and bounds, and waits for movement beyond touch slop before the long-press timeout. It then asks
 * the callback, and on true it consumes every later change of that pointer until release.
 */
package handwriting

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputModifierNode
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.IntSize

open class StylusHandwritingNode(
    var onHandwritingSlopExceeded: () -> Boolean,
) : DelegatingNode(),
    PointerInputModifierNode,
    FocusEventModifierNode {
    /**
     * Set from focus events; while true, strokes that start outside the bounds are still tracked
     * on the Initial pass.
     */
    private var handwritingEnabled = false

    private val delegateNode =
        delegate(
            SuspendingPointerInputModifierNode {
                awaitEachGesture {
                    val down =
                        awaitFirstDown(
                            requireUnconsumed = true,
                            pass = PointerEventPass.Initial,
                        )
                    // Any other pointer type ends the gesture without consuming anything.
                    if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
                        return@awaitEachGesture
                    }

                    // Bounds are half-open: a down at x equal to size.width counts as outside.
                    val withinBounds =
                        (
                            down.position.x >= 0 &&
                                down.position.x < size.width &&
                                down.position.y >= 0 &&
                                down.position.y < size.height
                        )

                    // If we are not focused and input is not in bounds, let something else try to
                    // handle the input. Otherwise, begin the handwriting gesture on the
                    // Initial pass in order to consume the event before any ancestors can.
                    val pass =
                        if (!handwritingEnabled && !withinBounds) {
                            PointerEventPass.Main
                        } else {
                            PointerEventPass.Initial
                        }

                    // Wait until the pointer moves past the touch slop; give up when it is
                    // released or the long press timeout has passed.
                    var dragEvent: PointerInputChange? = null
                    while (dragEvent == null) {
                        // Only the pointer that went down is followed; when it is released or
                        // consumed by another handler, the loop breaks with dragEvent still null.
                        val change = awaitPointerEvent(pass).changes.firstOrNull {
                            it.id == down.id &&
                                !it.isConsumed &&
                                it.pressed
                        } ?: break

                        // Timing is measured from the down, so a change arriving at exactly the
                        // timeout ends the wait even if the pointer never passed slop.
                        if (change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
                            break
                        }
                        // Distance is straight-line: a move of 3 px across and 4 px down counts as
                        // 5 px against touchSlop.
                        if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
                            dragEvent = change
                        }
                    }

                    // The callback runs only once slop is passed; if it returns false nothing is
                    // consumed and other handlers keep the stroke.
                    if (dragEvent != null && onHandwritingSlopExceeded()) {
                        dragEvent.consume()
                        // Consume the rest of this pointer's events until it is released
                        while (true) {
                            // Later changes are always read on the Initial pass, whichever pass
                            // was chosen above.
                            val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                                it.id == down.id &&
                                    !it.isConsumed &&
                                    it.pressed
                            } ?: return@awaitEachGesture
                            change.consume()
                        }
                    }
                }
            },
        )

    override fun onFocusEvent(focusState: FocusState) {
        handwritingEnabled = focusState.isFocused
    }

    override fun onCancelPointerInput() {
        delegateNode.onCancelPointerInput()
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize,
    ) {
        delegateNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * Cancels the running gesture loop so it starts fresh with the next pointer event.
     */
    fun resetPointerInputHandler() {
        delegateNode.resetPointerInputHandler()
    }
}
