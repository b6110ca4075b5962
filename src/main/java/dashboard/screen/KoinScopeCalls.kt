@file:OptIn(KoinInternalApi::class)

package dashboard.screen

import koin.start.GlobalKoinPlatform
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.registry.ScopeRegistry

/** The app's running Koin context (Koin's GlobalContext), as the real-time visitors' route reaches it through the platform. */
internal val GlobalKoinPlatform.instance: GlobalContext get() = GlobalContext

/** A Koin's scopes and their root scope, under the names that route reads them by. */
internal val Koin.scopes: ScopeRegistry get() = scopeRegistry
internal val ScopeRegistry.defaultScope get() = rootScope
