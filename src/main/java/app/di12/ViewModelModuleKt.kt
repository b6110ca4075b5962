/*
 * Builds a Koin module from ViewModelRegistration, with eager creation at start turned off.
 */
package app.di12

import org.koin.dsl.module
import org.koin.core.module.Module

public val getModule: Module = module(false, ViewModelRegistration)
