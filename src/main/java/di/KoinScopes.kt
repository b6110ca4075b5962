package di

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/** The app's Application, from a Koin definition. */
fun Scope.requireApplication(): Application = androidApplication()
