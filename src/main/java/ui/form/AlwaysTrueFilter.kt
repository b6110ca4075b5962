/*
 * Predicate over t1.b_2 values that accepts every input by returning true.
 */
package ui.form

import kotlin.jvm.functions.Function1

internal object AlwaysTrueFilter : Function1<t1.b_2, Boolean> {
    override fun invoke(p1: t1.b_2): Boolean = true
}
