/*
 * Forwards startKoin to the KoinPlatform that PlatformTools.defaultContext() returns.
 */
package koin.start

import app.modules2.ModuleLoader
import koin.platform.PlatformTools

fun startKoin(appDeclaration: (context: ModuleLoader) -> Unit): ModuleLoader {
    return PlatformTools.defaultContext().startKoin(appDeclaration)
}
