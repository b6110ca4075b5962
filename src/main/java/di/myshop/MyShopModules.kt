package di.myshop

import com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationViewModel
import status.MaintenanceDataSource
import app.coupon.limitation.CouponLimitationFilter
import app.coupon.limitation.CouponLimitationListUseCase
import app.coupon.limitation.CouponLimitationOptionsUseCase
import myshop.coupon.limitation.CouponLimitationRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// region Module

/**
 * MyShop feature Koin module.
 * Provides:
 * - CouponLimitationViewModel
 * - CouponLimitationFilter
 * - MaintenanceDataSource backed by CouponLimitationRepositoryImpl
 * - Coupon limitation use cases
 */
object MyShopModules {

    /**
     * ViewModels get a new instance per owner, while each single is created once and shared by
     * every consumer of this module.
     */
    val couponLimitationModule = module {

        // #region ViewModels

        viewModel { CouponLimitationViewModel(get(), get(), get(), get()) }

        // #endregion

        // #region FilterLogic

        single { CouponLimitationFilter() }

        // #endregion

        // #region Repositories

        single<MaintenanceDataSource> {
            // Bound only as MaintenanceDataSource, so get() for the concrete
            // CouponLimitationRepositoryImpl type finds no definition.
            CouponLimitationRepositoryImpl()
        }

        // #endregion

        // #region UseCases

        single { CouponLimitationOptionsUseCase(get()) }

        single { CouponLimitationListUseCase(get()) }
        // #endregion
    }
}

// endregion
