package app.di.android

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

/**
 * Any failure resolving Application is rethrown as MissingAndroidContextException with an androidContext() hint.
 */
fun Scope.requireApplication(): Application = try {
    get(Application::class, null, null)
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
}

/**
 * Same rule as requireApplication, applied to Context.
 */
fun Scope.requireContext(): Context = try {
    get(Context::class, null, null)
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

/** androidApplication() under its short name. */
fun Scope.a(): Application = requireApplication()
