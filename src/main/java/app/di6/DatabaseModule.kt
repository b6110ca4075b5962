/*
 * Registers one Room database in Koin, built from the application context, and serves its account
 * and notification DAOs as singletons.
 */
package app.di6

import androidx.room.Room
import com.linecorp.renvizo.core.database.MyShopDatabase
import org.koin.dsl.module
import app.di.android.a

val module = module {
    single {
        Room.databaseBuilder(a().applicationContext, MyShopDatabase::class.java, "myshop-database")
                .build()
    }
    single { get<MyShopDatabase>().accountDao() }
    single { get<MyShopDatabase>().notificationDao() }
}
