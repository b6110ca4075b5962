/*
 * Wires the announcements feature into Koin. A Retrofit API and a DataStore-backed store feed the
 * repository, which the three use cases share on Dispatchers.IO. The view model takes those use
 * cases plus an event tracker. Other modules must register the "renviZo" Retrofit, the user
 * repository and the tracker, or resolution fails on first use.
 */
package app.announcements.di

import androidx.datastore.core.DataStoreFactory
import announcement.remote.AnnouncementApi
import announcement.data.AnnouncementRepositoryImpl
import announcement.domain.AnnouncementRepository
import announcementserializer.AnnouncementsSerializer
import announcement.AnnouncementPreferenceStore
import announcement.AnnouncementStore
import announcement2.AnnouncementViewModel
import app.announcement.usecase.DoNotShowAgainUseCase
import app.announcement.usecase.GetAnnouncementsUseCase
import app.announcement.usecase.UpdateDismissTimestampUseCase
import common.R
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di.android.b_2
import retrofit2.Retrofit
import java.io.File

object AnnouncementModule {

    private val storeModule = module {
        single {
            get<Retrofit>(named("renviZo"))
                .create(AnnouncementApi::class.java)
        }

        single<AnnouncementStore> {
            // Because this is a single, only one DataStore is created for this file, as DataStore
            // requires; produceFile runs on first access.
            AnnouncementPreferenceStore(
                dataStore = DataStoreFactory.create(
                    serializer = AnnouncementsSerializer(),
                    produceFile = {
                        File(b_2.a(this).filesDir, "datastore/announcements.proto")
                    },
                ),
            )
        }
    }

    private val dataModule = module {
        single<AnnouncementRepository> { AnnouncementRepositoryImpl(get(), get()) }

        single {
            GetAnnouncementsUseCase(
                announcementRepository = get<AnnouncementRepository>(),
                userRepository = get(),
                fallbackAnnouncementDelayMs = b_2.b(this).resources.getInteger(R.integer.max_posts).toLong(),
                dispatcher = Dispatchers.IO,
            )
        }
        single {
            DoNotShowAgainUseCase(
                announcementRepository = get<AnnouncementRepository>(),
                userRepository = get(),
                dispatcher = Dispatchers.IO,
            )
        }
        single {
            UpdateDismissTimestampUseCase(
                announcementRepository = get<AnnouncementRepository>(),
                userRepository = get(),
                dispatcher = Dispatchers.IO,
            )
        }
    }

    private val syncModule = module {
        // Unlike the singles above, each ViewModel owner gets its own instance, while the use
        // cases it receives are shared.
        viewModel {
            AnnouncementViewModel(
                doNotShowAgainUseCase = get(),
                eventTracker = get(),
                updateDismissTimestampUseCase = get(),
                getAnnouncementsUseCase = get(),
            )
        }
    }

    /**
     * Koin resolves definitions lazily, so list order does not limit cross-module gets, but all
     * three must be loaded together.
     */
    val modules = arrayListOf(
        storeModule,
        dataModule,
        syncModule
    )
}
