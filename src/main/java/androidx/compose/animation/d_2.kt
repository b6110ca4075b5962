/*
 * Extends o1_2.b_2<S> with a() to attach a v_2 to a t.i_2, and with f() and c(), which take an a_2
 * direction, an animation spec over k3.n_2 and an offset function.
 */
package androidx.compose.animation

import t.v_2
import u.g0_2
import u.o1_2

interface d_2<S> : o1_2.b_2<S> {
    fun t.i_2.a(
        sizeTransform: v_2
    ): t.i_2

    fun f(
        towards: a_2,
        animationSpec: g0_2<k3.n_2>,
        initialOffset: (Int) -> Int
    ): i_2

    fun c(
        towards: a_2,
        animationSpec: g0_2<k3.n_2>,
        targetOffset: (Int) -> Int
    ): k_2

    @k80.b_2
    value class a_2 private constructor(@Suppress("unused") private val value: Int) {
        companion object {
            val c = a_2(0)

            val d = a_2(1)

            val f = a_2(2)

            val a = a_2(3)

            val e = a_2(4)

            val b = a_2(5)
        }
    }
}
