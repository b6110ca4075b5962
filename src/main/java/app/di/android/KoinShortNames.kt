package app.di.android

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** Koin's androidContext() and androidApplication() under their short names. */
object b_2 {
    fun a(scope: Scope) = scope.androidContext()
    fun b(scope: Scope) = scope.androidApplication()
}
