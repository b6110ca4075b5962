/*
 * Holds the process-wide ModuleLoader and its ModuleContext. startKoin creates, registers,
 * configures and reloads a loader under a lock, and get returns the context or fails before any
 * start.
 */
package koin.start

import app.modules2.ModuleContext
import app.modules2.ModuleLoader
import org.koin.core.error.KoinAppAlreadyStartedException

internal object GlobalKoinPlatform : KoinPlatform  {

    // global Koin instance
    private var koin: ModuleContext? = null
    private var koinApplication: ModuleLoader? = null

    /**
     * Checking koin rejects a second start, so each field is written only once.
     */
    private fun register(app: ModuleLoader) {
        if (koin != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koinApplication = app
        koin = app.context
    }

    /**
     * Start a Koin Application as Global Instance
     */
    override fun startKoin(appDeclaration: (context: ModuleLoader) -> Unit): ModuleLoader =
        synchronized(this) {
            val koinApplication = ModuleLoader.create()
            // Registering first lets get() return the context while appDeclaration runs.
            register(koinApplication)
            appDeclaration.invoke(koinApplication)
            koinApplication.reload()
            koinApplication
        }

    /**
     * Get Koin instance
     */
    override fun get(): ModuleContext {
        return koin ?: error("KoinApplication has not been started")
    }
}
