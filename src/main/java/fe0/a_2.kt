// Short names of Koin's module (org.koin.core.module), joined to the library.
package fe0

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory

/** A Koin module. */
typealias a_2 = org.koin.core.module.Module

/** Registers an instance factory under its definition's primary type. */
@OptIn(KoinInternalApi::class)
fun a_2.g(factory: InstanceFactory<*>) = indexPrimaryType(factory)
