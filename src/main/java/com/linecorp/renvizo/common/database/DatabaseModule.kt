/*
 * Registers one shared RenviZoDatabase in Koin, built by getDatabase from the injected Context.
 */
package com.linecorp.renvizo.common.database

import android.content.Context
import org.koin.dsl.module

object DatabaseModule {
    val databaseModule =
        module {
            single<RenviZoDatabase> { RenviZoDatabase.getDatabase(get<Context>()) }
        }
}
