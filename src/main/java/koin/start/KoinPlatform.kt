/*
 * Abstracts starting a global ModuleLoader and fetching its ModuleContext.
 */
package koin.start

import app.modules2.ModuleContext
import app.modules2.ModuleLoader

interface KoinPlatform {

    fun startKoin(appDeclaration: (context: ModuleLoader) -> Unit): ModuleLoader
    fun get(): ModuleContext
}
