package com.linecorp.renvizo

import analytics.AnalyticsTracker
import analytics.analyticsModule
import android.app.Application
import androidx.work.Configuration
import app.announcements.di.AnnouncementModule
import welnelin.modules as featureDiscoveryModules
import app.auth2.authModule
import app.di13.sharedPrefModule
import app.di14.viewModelModule as giftWizardViewModelModule
import app.di10.CoreModules
import app.di10.UoModuleHolder
import app.di10.WoModuleHolder
import app.di2.module as printHistoryModule
import app.di10.ToModuleHolder
import app.di10.VoModuleHolder
import app.notification.di.globalNotificationModule
import app.di10.PoModuleHolder
import app.di10.recentSearchesModule
import di.myshop.MyShopModules
import app.renvizo.di.WelmeTiaModule
import pu.couponLimitationModule as maintenanceViewModelModule
import app.coupon.di.couponViewModelModule as onboardingViewModelModule
import app.di9.ModuleRegistry
import app.di3.ServiceModule
import app.di12.getModule as shippingMethodViewModelModule
import app.shipment.shipmentModule
import app.modules.AppModules as ConsentModules
import app.createaccount.di.createAccountModule
import mironix.productPickerModule as shopInfoEditorModule
import chat.di.ChatModules
import app.product.di.productNetworkModule
import app.mypayment.di.myPaymentFormModule
import app.mypayment.di.getModule as myPaymentModule
import app.product.di.module as productViewModelModule
import app.dashboard.di.modules as dashboardModules
import com.linecorp.renvizo.screenwidget.di.screenWidgetModule
import app.di7.getModules as threadSearchModules
import app.di.getModules as productSelectionModules
import app.di.modules.modules as stickerModules
import app.di8.AppModules as NetworkModules
import app.network.di.koinModule as apiServicesModule
import app.di6.module as myShopDatabaseModule
import app.di11.AppModule as ThreadModule
import app.ralnorio.ralnoRioModule
import app.websocket.chat.webSocketModule
import chat.thread.tags.tagModule
import com.linecorp.renvizo.common.database.DatabaseModule
import di2.DiModule as ChatModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import quickreply.quickReplyModule
import settings.settingsStoreModule
import devoptions.settingsModule
import app.abtesting.di.AbTestingModule
import toggle.unleash.featureToggleModule
import worker.koin.KoinWorkerFactory
import app.campaigns.campaignModule
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader

/**
 * The app's process: starts Koin with the app's module lists and hands WorkManager the Koin worker
 * factory, which resolves each worker by its class name.
 */
class RenviZoApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // A device starts the app once a process; the host (Robolectric) makes a new Application for
        // each test in one JVM, so the last one's Koin is stopped first.
        stopKoin()
        startKoin {
            androidContext(this@RenviZoApplication)
            modules(
                NetworkModules.module,
                apiServicesModule,
                // The app's repositories and stores: the one binding of each.
                sharedPrefModule,
                // app.di10's use cases and the module holders that CoreModules includes.
                CoreModules.module,
                authModule,
                analyticsModule,
                VoModuleHolder.module,
                ralnoRioModule,
                featureToggleModule,
                settingsStoreModule,
                globalNotificationModule,
                DatabaseModule.databaseModule,
                myShopDatabaseModule,
                ThreadModule.module,
                quickReplyModule,
                productNetworkModule,
                PoModuleHolder.module,
                webSocketModule,
                tagModule,
                ChatModule.module,
                ChatModules.module,
                createAccountModule,
                shopInfoEditorModule,
            )
            modules(startModule, ConsentModules.module)
            modules(ModuleRegistry.modules)
            modules(dashboardModules)
            modules(screenWidgetModule)
            modules(threadSearchModules())
            modules(AnnouncementModule.modules)
            modules(featureDiscoveryModules)
            modules(ToModuleHolder.module)
            modules(MyShopModules.couponLimitationModule, WelmeTiaModule.welmeTiaModule)
            modules(ServiceModule.module)
            modules(settingsModule, AbTestingModule.module)
            modules(maintenanceViewModelModule)
            modules(shippingMethodViewModelModule, shipmentModule)
            modules(productSelectionModules())
            modules(recentSearchesModule)
            // The fee banner's use case, the print history's view model, the gifting use cases.
            modules(WoModuleHolder.module, printHistoryModule, UoModuleHolder.module)
            // The chat's sticker data: the sticker service, metadata store, repository, use cases and panel view model.
            modules(stickerModules)
            // The gifting wizard's view model.
            modules(giftWizardViewModelModule)
            // The product listing's, editor's, bulk edit's and picker's view models.
            modules(productViewModelModule)
            // The shop onboarding wizard's view models (its steps, seller verification, product preview).
            modules(onboardingViewModelModule)
            // The first-run intro pager's pages and view model.
            modules(com.linecorp.renvizo.onboarding.di.onBoardingIntroModule)
            // The coupon listing's, detail's, editor's and applicable-item pickers' view models.
            modules(campaignModule)
            // The MyPayment verification form's use cases, and its view models (the form, its editors, the OTP step).
            modules(myPaymentFormModule, myPaymentModule())
        }
        AnalyticsTracker.start(this)
        // The chat image viewer's BigImageView loads its images through Glide.
        BigImageViewer.initialize(GlideImageLoader.with(this))
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()
}
