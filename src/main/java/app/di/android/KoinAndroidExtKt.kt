package app.di.android

import android.app.Application
import android.content.Context
import je0.c

/**
 * Any failure resolving Application is rethrown as od0.a_2 with an androidContext() hint.
 */
fun je0.a_2.requireApplication(): Application = try {
    c(Application::class, null, null)
} catch (e: Exception) {
    throw od0.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
}

/**
 * Same rule as requireApplication, applied to Context.
 */
fun je0.a_2.requireContext(): Context = try {
    c(Context::class, null, null)
} catch (e: Exception) {
    throw od0.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

/** androidApplication() under its short name. */
fun je0.a_2.a(): Application = requireApplication()
