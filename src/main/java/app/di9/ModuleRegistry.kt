/*
 * Builds the Koin dependency graph from three modules and exposes them together for startup. Each
 * single is created once per Koin container, on its first lookup. Each viewModel entry is created
 * per ViewModel owner. Every get() resolves a constructor argument by type from any loaded module,
 * so all three modules must be loaded together.
 */
package app.di9

import app.analytics.AppsFlyerHelper
import appsflyer.AppsFlyerManager
import app.state.AppStateLifeCycleManager
import app.update.CheckAppUpdateUseCase
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.common.webview.AssetTemplateLoader
import com.linecorp.renvizo.common.webview.WebViewViewModel
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.ActivityStateTracker
import line.sdk.repository.LineSdkRepository
import listener.AppEventListener
import kotlinx.coroutines.Dispatchers
import app.noop.NoOpListener
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.remoteconfig.RemoteConfigFetcher
import app.scheme.LaunchSchemeResolver
import app.sessionexpired.ErrorDialogViewModel
import update.UpdateSkipper
import update.UpdateViewModel

object ModuleRegistry {

  private val featureModule = module {
    single { RemoteConfigFetcher() }

    single { UpdateSkipper(androidContext(), get()) }
    // Dispatchers.IO runs when this single is first resolved, not when the module is declared.
    single { CheckAppUpdateUseCase(androidContext(), get(), Dispatchers.IO) }
    single { AppStateLifeCycleManager() }
    single { AssetTemplateLoader(androidContext()) }

    viewModel { ErrorDialogViewModel(androidApplication(), get()) }
    viewModel { UpdateViewModel(get()) }

    single { LineSdkRepository(get()) }
    single { LaunchSchemeResolver() }

    // These bindings register the singles under their interface types, so a request for
    // AppEventListener or ActivityStateTracker resolves here, not by the concrete class.
    single<AppEventListener> { NoOpListener() }
    single<ActivityStateTracker> { ActivityLifecycleTracker() }

    viewModel { WebViewViewModel(get()) }
    // A new Config is built for each ViewModel instance. The seven other arguments are resolved by
    // type from the graph.
    viewModel {
      AppNoticeSchedulerViewModel(
        AppNoticeSchedulerViewModel.Config(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
      )
    }
  }

  private val appsFlyerModule = module {
    single { AppsFlyerManager(androidApplication(), get()) }
  }

  private val coreModule = module {
    // AppsFlyerHelper is already an object, so we can just register it directly.
    single { AppsFlyerHelper }
  }

  /**
   * Resolution is lazy, so the order of this list matters only if two modules bind the same type.
   */
  val modules = arrayListOf(
    featureModule,
    coreModule,
    appsFlyerModule
  )
}
