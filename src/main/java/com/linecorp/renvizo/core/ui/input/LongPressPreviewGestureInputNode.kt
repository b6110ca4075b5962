/*
 * Runs a long-press-then-drag gesture through a delegated suspending pointer-input node and
 * reports preview state through onValueChange: true when a drag starts, false when it ends or is
 * cancelled. The gesture block checks enabled only when it starts, so the enabled setter resets
 * the handler to apply a change, while onValueChange is a plain var the element's update can swap
 * without a restart. Semantics add a long-click action labelled Preview.
 */
package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.platform.l1_2
import app.haptics.b_2
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.geometry.Offset
import z.j_2
import z.o_2
import z.z_2
import kotlin.coroutines.cancellation.CancellationException

internal class LongPressPreviewGestureInputNode(
    initialEnabled: Boolean,
    var onValueChange: (Boolean) -> Unit,
) : DelegatingNode(), SemanticsModifierNode, CompositionLocalConsumerModifierNode {
    // A change restarts the gesture block below, which reads enabled only when it starts.
    var enabled = initialEnabled
        set(value) {
            // Skips the reset when the element passes the same flag, so an update that only swaps
            // the callback leaves a running gesture alone.
            if (field == value) return
            field = value
            pointerInputNode.resetPointerInputHandler()
        }

    private val pointerInputNode: SuspendingPointerInputModifierNode = delegate(SuspendingPointerInputModifierNode {
        // When disabled the block returns at once, so no pointer events are handled until the next
        // reset.
        if (enabled) {
            // Read once per run of the block; a new value of this local is not picked up until the
            // handler restarts.
            val haptic = this@LongPressPreviewGestureInputNode.currentValueOf(l1_2.k())

            // End and cancel both report false, so the preview is cleared however the drag stops.
            detectDragGesturesAfterLongPress2(
                onDragStart = {
                    haptic.a(b_2.a.a())
                    onValueChange(true)
                },
                onDragEnd = {
                    haptic.a(b_2.a.b())
                    onValueChange(false)
                },
                onDragCancel = {
                    haptic.a(b_2.a.b())
                    onValueChange(false)
                },
                onDrag = { change, _ ->
                    change.a()
                }
            )
        }
    })

    override fun SemanticsPropertyReceiver.applySemantics() {
        // This action only reports true; nothing in this node reports false for it afterwards.
        onLongClick("Preview") {
            onValueChange(true)
            true
        }

        // The long-click action stays registered even when disabled; only the disabled flag is
        // added.
        if (!enabled) {
            disabled()
        }
    }

    companion object {
        /**
         * 长按后检测拖动手势；取消时会消费当前事件中的所有变化
         */
        private suspend fun PointerInputScope.detectDragGesturesAfterLongPress2(
            onDragStart: (Offset) -> Unit,
            onDragEnd: () -> Unit,
            onDragCancel: () -> Unit,
            onDrag: (PointerInputChange, Offset) -> Unit,
        ) {
            o_2.d(this) {
                try {
                    // Any exception while waiting for the first down ends this round without a
                    // drag; onDragCancel runs only when some change in the current event fails
                    // p().
                    val down = try {
                        z_2.f(this, false)
                    } catch (e: Exception) {
                        // 等待按下时出错：若已有抬起的指针，则取消本次手势
                        if (c1().c().any { !it.p() }) {
                            c1().c().forEach {
                                it.a()
                            }
                            onDragCancel()
                        }
                        return@d
                    }
                    val drag = j_2.c(
                        this, down.f())
                    // A null result means no drag began, so neither the start callback nor any end
                    // callback runs.
                    if (drag != null) {
                        onDragStart.invoke(drag.h())
                        // A true result from j_2.h takes the end path, false takes the cancel
                        // path.
                        if (j_2.h(
                                this,
                                drag.f(),
                                { change ->
                                    onDrag(change, change.positionChange())
                                    change.a()
                                })) {
                            c1().c().forEach {
                                // The end path touches only changes passing changedToUp, while the
                                // cancel paths touch every change.
                                if (it.changedToUp()) {
                                    it.a()
                                }
                            }
                            onDragEnd()
                        } else {
                            c1().c().forEach {
                                it.a()
                            }
                            onDragCancel()
                        }
                    }
                } catch (c: CancellationException) {
                    c1().c().forEach {
                        it.a()
                    }
                    onDragCancel()
                    // Rethrown after the cleanup so the surrounding coroutine still sees the
                    // cancellation.
                    throw c
                }
            }
        }
    }
}
