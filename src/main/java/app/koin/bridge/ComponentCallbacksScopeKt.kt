@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.koin.bridge

import ae0.ScopeComponent
import ae0.ScopeOwner
import android.content.ComponentCallbacks
import koin.start.GlobalKoinPlatform
import je0.Scope
import sd0.ScopeProvider

val ComponentCallbacks.scope: Scope
    get() {
        // The order matters: a receiver's own scope wins, and anything else falls back to a root
        // scope.
        val scope = when (this) {
            is ScopeProvider -> this.scope
            is ScopeComponent -> this.scope
            is ScopeOwner -> getKoin().scopeRegistry.rootScope
            else -> GlobalKoinPlatform.get().scopeRegistry.rootScope
        }

        return scope
    }
