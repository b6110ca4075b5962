/*
 * Creates a loader that holds one ModuleContext, registers lists of modules into it and can reset
 * it. Each loading call returns the same loader, so calls can be chained.
 */
package app.modules2

import app.logging.LogLevel
import app.module.Module
import timing.measureMillis

class ModuleLoader private constructor() {

    val context: ModuleContext = ModuleContext()

    private var loggingEnabled: Boolean = true

    private fun registerModules(modules: List<Module>) {
        context.register(modules, loggingEnabled)
    }

    fun reload() {
        context.reset()
    }

    fun loadModule(modules: Module): ModuleLoader = loadModules(listOf(modules))
    fun loadModules(modules: List<Module>): ModuleLoader {
        val logger = context.logger()
        // Only when INFO logging is on does it time the registration and log the registry's
        // definition count with the elapsed milliseconds; otherwise it only registers.
        if (logger.isEnabled(LogLevel.INFO)) {
            val duration = measureMillis { registerModules(modules) }
            val count = context.registry().count()
            logger.log("loaded $count definitions - $duration ms")
        } else {
            registerModules(modules)
        }

        return this
    }

    companion object Factory {
        fun create(): ModuleLoader {
            return ModuleLoader()
        }
    }
}
