// Koin's scope and module members under the short names that this package's module calls them by.
package app.coupon.di

import fe0.g as indexFactory
import je0.c as getByClass
import kotlin.reflect.KClass
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal fun <T> Scope.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: Function0<*>?): T = getByClass(clazz, qualifier, parameters)

internal fun Module.g(factory: InstanceFactory<*>) = indexFactory(factory)
