/*
 * Builds the Koin module that callers load from the product module definition.
 */
package app.product.di

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(moduleDeclaration = productModuleDefinition)
