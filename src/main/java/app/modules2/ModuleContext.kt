/*
 * Thin Koin extensions that call through to its module loading, eager instance creation, logger
 * and instance registry.
 */
package app.modules2

import app.logging.LogLevel
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry

/** Koin's container under the name the module loader gives it, with the loader's calls below. */
typealias ModuleContext = Koin

fun Koin.register(modules: List<Module>, allowOverride: Boolean) = loadModules(modules, allowOverride)

/**
 * Creates the definitions that are marked to be created at start.
 */
fun Koin.reset() = createEagerInstances()

@OptIn(KoinInternalApi::class)
fun Koin.logger(): Logger = logger

@OptIn(KoinInternalApi::class)
fun Koin.registry(): InstanceRegistry = instanceRegistry

fun InstanceRegistry.count(): Int = instances.size

/**
 * Matches levels by enum name, so every LogLevel name must also be a Koin Level name, or valueOf
 * throws.
 */
fun Logger.isEnabled(level: LogLevel): Boolean = isAt(Level.valueOf(level.name))

fun Logger.log(message: String) = info(message)
