/*
 * Declares a Koin module with no definitions, so loading it registers nothing.
 */
package app.ralnorio

import org.koin.core.module.Module
import org.koin.dsl.module

public val ralnoRioModule: Module = module { }
