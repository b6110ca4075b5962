// Short names of Koin's scope registry (org.koin.core.registry), joined to the library.
package ie0

import org.koin.core.qualifier._q

/** The scope registry's companion under its short names: `e.a()` is the root scope's qualifier ("_root_"). */
object c_2 {
    object e {
        fun a() = _q("_root_")
    }
}
