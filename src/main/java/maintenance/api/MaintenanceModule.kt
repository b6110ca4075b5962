package maintenance.api

import app.repository.MaintenanceRepositoryImpl
import app.repository.ResourceStateRepository
import com.linecorp.renvizo.core.database.MyShopDatabase
import maintenance.viewmodel.MaintenanceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The maintenance schedules' API and repository (ResourceStateRepository), as SharedPrefModule and the network
 * module bind them, and the screens' MaintenanceViewModel, as pu.couponLimitationModule binds it, until those
 * modules compile.
 */
val maintenanceModule = module {
    viewModel { MaintenanceViewModel(get(), get(), get(), get()) }
    single<MaintenanceApi> { get<Retrofit>(named("renviZo")).create(MaintenanceApi::class.java) }
    single<ResourceStateRepository> { MaintenanceRepositoryImpl(get(), get<MyShopDatabase>().messageDao()) }
}
