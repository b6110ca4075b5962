package he0

import org.koin.core.qualifier.named

/** Koin's qualifiers under their shortened names. */
typealias a_2 = org.koin.core.qualifier.Qualifier

object b_2 {
    fun b(name: String): a_2 = named(name)
}
