// Koin-android's scope extensions (org.koin.android.ext.koin) under their shortened names.
package qd0

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object b_2 {
    /** The Android context that Koin was started with. */
    fun a(scope: Scope): Context = scope.androidContext()

    /** The Application that Koin was started with. */
    fun b(scope: Scope): Application = scope.androidApplication()
}
