/*
 * A predicate that rejects every m_2: invoke ignores its argument and always returns false.
 */
package app.shippingmethod.form

import s0.m_2

internal class AlwaysFalseFilter : (m_2) -> Boolean {
    override fun invoke(it: m_2): Boolean = false
}
