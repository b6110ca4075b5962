package settings

import androidx.datastore.core.DataStoreFactory
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * The app's settings: one DataStore on its file (DataStore allows one active instance a file), which
 * takes over what the older shared preferences held the first time it is read.
 */
val settingsStoreModule = module {
    single {
        val context = androidApplication()
        SettingsDataSource(
            DataStoreFactory.create(
                serializer = SettingsSerializer(),
                migrations = listOf(
                    SettingsDataSource.getMigrationStrategy(context),
                    SettingsDataSource.getDeveloperOptionMigrationStrategy(context),
                ),
            ) { File(context.filesDir, "datastore/settings.proto") },
        )
    }
}
