// The view-model registration's calls of Koin under their short forms, joined to the library.
package app.di12

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Scope.get by class, its result cast by the caller. */
@Suppress("UNCHECKED_CAST")
internal fun Scope.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): Any =
    get(clazz, qualifier, parameters as (() -> ParametersHolder)?)

/** Registers an instance factory in the module under its definition's primary type. */
@OptIn(KoinInternalApi::class)
internal fun org.koin.core.module.Module.g(factory: InstanceFactory<*>) = indexPrimaryType(factory)
