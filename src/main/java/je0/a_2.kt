package je0

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Koin's Scope under its shortened name; `c` is its get by class. */
typealias a_2 = org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
fun <T> a_2.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): T =
    get(clazz, qualifier, parameters as (() -> ParametersHolder)?)

typealias Scope = org.koin.core.scope.Scope
