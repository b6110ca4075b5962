package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.platform.l1_2
import app.haptics.b_2
import j2.a0_2
import j2.j0_2
import j2.q_2
import j2.s0_2
import j2.t0_2
import p2.h_2
import p2.i_2
import p2.m_2
import p2.v1_2
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.geometry.Offset
import z.j_2
import z.o_2
import z.z_2
import kotlin.coroutines.cancellation.CancellationException

internal class LongPressPreviewGestureInputNode(
    var enabled: Boolean,
    var onValueChange: (Boolean) -> Unit,
) : m_2(), v1_2, h_2 {
    private val pointerInputNode: t0_2 = J2(s0_2.a {
        // enabled is read when this block runs, and when false no gesture is detected.
        if (enabled) {
            val haptic = i_2.a(this@LongPressPreviewGestureInputNode, l1_2.k())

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
        // This action only ever reports true.
        onLongClick("Preview") {
            onValueChange(true)
            true
        }

        // The Preview action above is added whether or not the node is enabled.
        if (!enabled) {
            disabled()
        }
    }

    companion object {
        /**
         * 长按后检测拖动手势；取消时会消费当前事件中的所有变化
         */
        private suspend fun j0_2.detectDragGesturesAfterLongPress2(
            onDragStart: (Offset) -> Unit,
            onDragEnd: () -> Unit,
            onDragCancel: () -> Unit,
            onDrag: (a0_2, Offset) -> Unit,
        ) {
            o_2.d(this) {
                try {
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
                    // A null result fires no callbacks at all, not even cancel.
                    if (drag != null) {
                        onDragStart.invoke(drag.h())
                        // A true result takes the end path and false takes the cancel path.
                        if (j_2.h(
                                this,
                                drag.f(),
                                { change ->
                                    onDrag(change, q_2.g(change))
                                    change.a()
                                })) {
                            c1().c().forEach {
                                // The end path touches only changes passing q_2.c, while the
                                // cancel paths touch every change.
                                if (q_2.c(it)) {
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
                    // Reports cancel first, then rethrows so the coroutine still ends as
                    // cancelled.
                    onDragCancel()
                    throw c
                }
            }
        }
    }
}
