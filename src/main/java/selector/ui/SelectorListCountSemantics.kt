package selector.ui

import u2.b_2
import u2.v_2
import u2.x_2

/**
 * Tags the list and reports items.size, read on every invocation.
 */
internal class SelectorListCountSemantics(
    private val items: Collection<*>,
) : Function1<x_2, Unit> {
    override fun invoke(semantics: x_2) {
        v_2.j0(semantics, "Selector-list")
        v_2.R(semantics, b_2(items.size, 1))
    }
}
