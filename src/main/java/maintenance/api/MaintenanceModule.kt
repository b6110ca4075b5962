package maintenance.api

import app.repository.MaintenanceRepositoryImpl
import app.repository.ResourceStateRepository
import com.linecorp.renvizo.core.database.MyShopDatabase
import maintenance.viewmodel.MaintenanceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The maintenance schedules' repository (ResourceStateRepository), as SharedPrefModule binds it (its API comes
 * from the network module, app.network.di), and the screens' MaintenanceViewModel, as pu.couponLimitationModule binds it, until those
 * modules compile.
 */
val maintenanceModule = module {
    viewModel { MaintenanceViewModel(get(), get(), get(), get()) }
}
