/*
 * Sizes one box shared by all children and places each child in it. Intrinsic queries return the
 * largest child answer. Measuring takes the box size from marked children when A0() is true, and
 * otherwise from the widest and tallest children, which it also reports to the root scope through
 * w(). Children are then placed by the scope's m() alignment.
 */
package androidx.compose.animation

import n2.h0_2
import n2.i0_2
import n2.j0_2
import n2.k0_2
import n2.q_2
import n2.r_2
import n2.y0_2

internal class b_2(
    rootScope: e_2<*>,
) : i0_2 {
    private val a: e_2<*> = rootScope

    fun b(): e_2<*> = a

    override fun r_2.a(measurables: List<q_2>, height: Int): Int =
        measurables.maxOfOrNull { it.c0(height) } ?: 0

    override fun k0_2.d(
        measurables: List<h0_2>,
        constraints: Long,
    ): j0_2 {
        // first measure
        val placeables = arrayOfNulls<y0_2>(measurables.size)
        var maxSize = k3.r_2.b.a()
        // Children whose parent data is an e_2.a_2 with b() true are measured first, and maxSize
        // keeps the size of the last such child, not a running maximum.
        measurables.forEachIndexed { index, measurable ->
            if ((measurable.a() as? e_2.a_2)?.b() == true) {
                val placeable = measurable.j0(constraints)
                maxSize = k3.s_2.a(placeable.O0(), placeable.z0())
                placeables[index] = placeable
            }
        }

        // Every child skipped above is measured with the same constraints, so every slot is filled
        // before placement.
        measurables.forEachIndexed { index, measurable ->
            if (placeables[index] == null) {
                placeables[index] = measurable.j0(constraints)
            }
        }

        // Width and height can come from different children: 100x40 and 60x80 give a 100x80 box.
        val targetWidth = if (this.A0()) {
            k3.r_2.g(maxSize)
        } else {
            placeables.maxByOrNull { it?.O0() ?: 0 }?.O0() ?: 0
        }
        val targetHeight = if (this.A0()) {
            k3.r_2.f(maxSize)
        } else {
            placeables.maxByOrNull { it?.z0() ?: 0 }?.z0() ?: 0
        }
        if (!this.A0()) {
            this@b_2.a.w(k3.s_2.a(targetWidth, targetHeight))
        }
        return a1(
            targetWidth,
            targetHeight
        ) {
            placeables.forEach { placeable ->
                if (placeable != null) {
                    // The alignment gets the child size, the box size and Ltr, and the two parts
                    // of the returned offset are the placement coordinates.
                    val offset = this@b_2.b().m().a(
                        k3.s_2.a(
                            placeable.O0(),
                            placeable.z0()
                        ), k3.s_2.a(targetWidth, targetHeight), k3.t_2.Ltr
                    )
                    placeable.h(
                        k3.n_2.j(offset),
                        k3.n_2.k(offset)
                    )
                }
            }
        }
    }

    override fun r_2.e(measurables: List<q_2>, height: Int): Int =
        measurables.maxOfOrNull { it.b0(height) } ?: 0

    override fun r_2.f(measurables: List<q_2>, width: Int): Int =
        measurables.maxOfOrNull { it.t(width) } ?: 0

    override fun r_2.i(measurables: List<q_2>, width: Int): Int =
        measurables.maxOfOrNull { it.M(width) } ?: 0
}
