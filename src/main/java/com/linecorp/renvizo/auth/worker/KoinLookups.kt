package com.linecorp.renvizo.auth.worker

import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/** Koin's lookups under the short names the worker calls: its scope, the root scope, get by class. */
internal fun KoinScopeComponent.a(): Scope = scope

@OptIn(KoinInternalApi::class)
internal fun Koin.d(): ScopeRegistry = scopeRegistry

@OptIn(KoinInternalApi::class)
internal fun ScopeRegistry.b(): Scope = rootScope

@Suppress("UNCHECKED_CAST")
internal fun <T> Scope.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): T =
    get(clazz, qualifier, parameters as (() -> ParametersHolder)?)
