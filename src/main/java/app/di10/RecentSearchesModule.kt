package app.di10

import androidx.datastore.core.DataStoreFactory
import app.proto.RecentGeolocationDataSource
import app.proto.RecentGeolocationSerializer
import app.proto.RecentSearchesDataSource
import app.proto.ReverseGeocodingCacheSerializer
import app.proto.ReverseGeocodingResultCacheDataSource
import app.proto.RecentSearchesSerializer
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The recent searches' proto DataStore (one list a channel and feature), which the shared-preference module's
 * repository (app.di13) reads; CoreModules binds their use cases.
 */
val recentSearchesModule = module {
    // One DataStore a file in the process: a single.
    single {
        RecentSearchesDataSource(
            DataStoreFactory.create(RecentSearchesSerializer()) { File(androidContext().filesDir, "datastore/recent_searches.pb") },
        )
    }
    // The places' stores that the geolocation repository (app.di13) reads: the recently picked places and the
    // reverse-geocoding cache.
    single {
        RecentGeolocationDataSource(
            DataStoreFactory.create(RecentGeolocationSerializer()) { File(androidContext().filesDir, "datastore/recent_geolocation.pb") },
        )
    }
    single {
        ReverseGeocodingResultCacheDataSource(
            DataStoreFactory.create(ReverseGeocodingCacheSerializer()) { File(androidContext().filesDir, "datastore/reverse_geocoding.pb") },
        )
    }
}
