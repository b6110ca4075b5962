// Short names of Koin's module DSL (org.koin.dsl), joined to the library.
package le0

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/** org.koin.dsl.module under its short name. */
fun b(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)
