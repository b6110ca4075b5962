package typename

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

/** Koin's class naming under the name the type qualifier gives it: a class's full name. */
object TypeNameResolver {
    fun resolve(type: KClass<*>): String = KoinPlatformTools.getClassName(type)
}
