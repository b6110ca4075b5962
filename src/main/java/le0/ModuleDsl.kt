// Short names of Koin's module DSL (org.koin.dsl), joined to the library.
package le0

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/** org.koin.dsl.module under its short name. */
fun b(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)

/** The same module DSL, called on its holder's short name (`b_2.b(createdAtStart, declaration)`). */
object b_2 {
    fun b(createdAtStart: Boolean, moduleDeclaration: ModuleDeclaration): Module = le0.b(createdAtStart, moduleDeclaration)
}
