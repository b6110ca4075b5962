/*
 * Registers the dashboard's use cases, queries and view models in one Koin module. Every use case
 * and query is a factory, so each lookup builds a new instance and resolves its repository and
 * userRepository by type from the loaded modules at that moment. Because of this, the order of
 * declarations inside the module has no effect. The view models are built through viewModelOf and
 * may depend on the factories declared here. Only the product insight view model needs values from
 * its caller.
 */
package app.dashboard.di

import app.dashboard.GetAverageOrderDataUseCase
import app.dashboard.GetDailyTopProductPerformanceUseCase
import app.dashboard.GetMonthlyAverageOrderDataUseCase
import app.dashboard.GetProductListUseCase
import app.dashboard.GetProductSalesUseCase
import app.dashboard.PaymentMethodRankingQuery
import app.dashboard.RealTimeRevenueQuery
import app.dashboard.RealTimeVisitorsQuery
import app.dashboard.PurgeUnusedCachedDashboardDataUseCase
import app.dashboard.SaveDashboardOrderingUseCase
import app.dashboard.ShippingMethodRankingQuery
import app.dashboard.TotalAccumulativeSalesPerMonthQuery
import app.dashboard.TotalSalesPerMonthQuery
import app.dashboard.GetMonthlyProductPerformanceUseCase
import app.dashboard.GetMonthlyTrafficAcquisitionUseCase
import app.dashboard.GetRecentDailyDataUseCase
import app.dashboard.MonthlyProductSalesQuery
import app.dashboard.ProductSalesQuery
import app.dashboard.RealTimeConversionsQuery
import app.dashboard.RealTimeSessionsQuery
import app.dashboard2.DashboardViewModel
import dashboard.viewmodel.MonthlyProductPerformanceViewModel
import dashboard.viewmodel.MonthlyTrafficAcquisitionViewModel
import viewmodel.DailyTopShippingMethodsViewModel
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel
import dashboard.viewmodel.ProductPerformanceInsightViewModel
import dashboard.viewmodel.RealTimeViewByProductViewModel
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel
import dashboard.viewmodel.DailyTotalSalesViewModel
import dashboard.viewmodel.RealTimeShopPerformanceViewModel
import dashboard.viewmodel.RealTimeVisitorsViewModel
import dashboard.viewmodel.TotalAccumulativeSalesPerMonthViewModel
import dashboard.viewmodel.TotalSalesViewModel
import app.repository.DashboardDataSource
import app.repository.DashboardRepositoryImpl
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The dashboard's data (its API comes from the network module, app.network.di): the repository, and the use cases of the dashboard's
 * cards, as app.di13's shared-preference module binds the repository (that module waits on other
 * parts' files).
 */
internal val dashboardDataModule = module {
    // A factory rather than a single: no instance is shared between two injection points, and each
    // new one gets its dependencies looked up again.
    factory { GetProductListUseCase(repository = get(), userRepository = get()) }
    factory { SaveDashboardOrderingUseCase(repository = get(), userRepository = get()) }
    factory { GetDailyTopProductPerformanceUseCase(repository = get(), userRepository = get()) }
    // Queries are bound exactly like use cases, because Koin matches by type and ignores the
    // name's suffix.
    factory { ShippingMethodRankingQuery(repository = get(), userRepository = get()) }
    factory { PaymentMethodRankingQuery(repository = get(), userRepository = get()) }
    factory { GetMonthlyAverageOrderDataUseCase(repository = get(), userRepository = get()) }
    factory { GetAverageOrderDataUseCase(repository = get(), userRepository = get()) }
    factory { PurgeUnusedCachedDashboardDataUseCase(repository = get(), userRepository = get()) }
    factory { RealTimeRevenueQuery(repository = get(), userRepository = get()) }
    factory { RealTimeVisitorsQuery(repository = get(), userRepository = get()) }
    factory { GetProductSalesUseCase(repository = get(), userRepository = get()) }
    factory { TotalSalesPerMonthQuery(repository = get(), userRepository = get()) }
    factory { TotalAccumulativeSalesPerMonthQuery(repository = get(), userRepository = get()) }
    // viewModelOf fills every constructor parameter with get() by type. A constructor parameter
    // that no loaded module provides fails when that view model is first created, not when the
    // module loads.
    viewModelOf(::DashboardViewModel)
    viewModelOf(::RealTimeVisitorsViewModel)
    viewModelOf(::RealTimeShopPerformanceViewModel)
    viewModelOf(::DailyTotalSalesViewModel)
    viewModelOf(::TotalSalesViewModel)
    viewModelOf(::TotalAccumulativeSalesPerMonthViewModel)
    factory { GetRecentDailyDataUseCase(repository = get(), userRepository = get()) }
    // This constructor names its repository parameter dashboardRepository, so the repository =
    // get() form used on the neighbouring lines would not compile here.
    factory { GetMonthlyTrafficAcquisitionUseCase(userRepository = get(), dashboardRepository = get()) }
    factory { GetMonthlyProductPerformanceUseCase(repository = get(), userRepository = get()) }
    factory { MonthlyProductSalesQuery(repository = get(), userRepository = get()) }
    factory { ProductSalesQuery(repository = get(), userRepository = get()) }
    viewModelOf(::NewOrReturningCustomerRatioViewModel)
    viewModelOf(::MonthlyTrafficAcquisitionViewModel)
    viewModelOf(::DailyTopShippingMethodsViewModel)
    viewModelOf(::MonthlyProductPerformanceViewModel)
    factory { RealTimeSessionsQuery(repository = get(), userRepository = get()) }
    factory { RealTimeConversionsQuery(repository = get(), userRepository = get()) }
    viewModelOf(::RealTimeViewByProductViewModel)
    viewModelOf(::RealTimeVisitorsByEntrySourceViewModel)
    // The product's insight is opened for one month and one product: both are the caller's parameters.
    viewModel { (yearMonth: org.threeten.bp.YearMonth, productId: Long) ->
        ProductPerformanceInsightViewModel(get(), get(), get(), get(), yearMonth, productId)
    }
}
