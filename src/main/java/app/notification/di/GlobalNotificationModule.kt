/*
 * Registers the global notification stack with Koin. A notifications Retrofit is derived from the
 * one named renviZo. The API is built on it and fed to one repository, which is bound only as
 * NotificationCounterApi. The use cases are registered as factories, so each request makes a new
 * instance, and three view models are scoped to their owners. The device token worker is added
 * under its class name.
 */
package app.notification.di

import app.globalnotification.GlobalNotificationCounterViewModel
import app.notification.api.GlobalNotificationApi
import app.notification.api.GlobalNotificationRepository
import app.notification.api.NotificationCounterApi
import app.domain.account.UpdateAccountPushNotificationSettingUseCase
import app.repository.DeviceTokenRepository
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.linecorp.renvizo.pushnotification.worker.DeviceTokenCoroutineWorker
import org.koin.android.ext.koin.androidContext
import app.repository.PushNotificationRepositoryImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import globalnotification.usecase.GetCounterUseCase
import globalnotification.usecase.GetNotificationPagingDataUseCase
import globalnotification.usecase.InsertNotificationLocalUseCase
import globalnotification.usecase.MarkCounterReadUseCase
import globalnotification.usecase.MarkReadAllUseCase
import globalnotification.usecase.MarkReadUseCase
import com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailViewModel
import notificationlist.NotificationListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The global notifications (API, repository, use cases, view models) and the push device token's registration. */
val globalNotificationModule = module {
    single(named("notifications")) {
        // The bodies are plain Kotlin classes with Moshi names: read and write them by reflection.
        val moshi = get<Moshi>().newBuilder().add(KotlinJsonAdapterFactory()).build()
        // newBuilder keeps the renviZo instance's settings and converters. The reflective Moshi
        // converter goes in at index 0 because Retrofit asks converter factories in order, so this
        // one handles the bodies first.
        get<Retrofit>(named("renviZo")).newBuilder()
            .apply { converterFactories().add(0, MoshiConverterFactory.create(moshi)) }
            .build()
    }
    // This binding depends on the named Retrofit above. Both are singles, so the API is created
    // once.
    single { get<Retrofit>(named("notifications")).create(GlobalNotificationApi::class.java) }
    // This must be a single: the saved notifications and the current paging source live in this
    // instance. A second instance would never see what saveNotification stored. Koin binds it only
    // by the declared type, NotificationCounterApi.
    single<NotificationCounterApi> { GlobalNotificationRepository(get()) }
    // Each get() here is resolved by the constructor's parameter type, from this module or any
    // other loaded one.
    factory { GetCounterUseCase(get(), get()) }
    factory { MarkCounterReadUseCase(get(), get()) }
    factory { MarkReadUseCase(get(), get()) }
    factory { MarkReadAllUseCase(get()) }
    factory { InsertNotificationLocalUseCase(get()) }
    factory { GetNotificationPagingDataUseCase(get()) }
    // The view models are built through Koin's viewModel DSL, so each lives as long as its
    // ViewModelStore owner.
    viewModel { GlobalNotificationCounterViewModel(get(), get()) }
    viewModel { NotificationListViewModel(get(), get(), get(), get(), get()) }
    viewModel { NotificationDetailViewModel(get()) }
    factory { UpdateAccountPushNotificationSettingUseCase(get(), get()) }
    // KoinWorkerFactory makes each worker by its class name.
    factory<ListenableWorker>(named(DeviceTokenCoroutineWorker::class.java.name)) { (params: WorkerParameters) ->
        DeviceTokenCoroutineWorker(androidContext(), params)
    }
}
