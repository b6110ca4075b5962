/*
 * Resolves a Koin scope for any Android ComponentCallbacks: its own scope if it has one, otherwise
 * its Koin root scope, otherwise the global platform root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.koin.bridge

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent
import android.content.ComponentCallbacks
import koin.start.GlobalKoinPlatform
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

val ComponentCallbacks.scope: Scope
    get() {
        // KoinScopeComponent extends KoinComponent, so it must be matched first or scoped
        // components would get the root scope.
        val scope = when (this) {
            is AndroidScopeComponent -> this.scope
            is KoinScopeComponent -> this.scope
            is KoinComponent -> getKoin().scopeRegistry.rootScope
            else -> GlobalKoinPlatform.get().scopeRegistry.rootScope
        }

        return scope
    }
