package app.di10

import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * The holders under which CoreModules includes this package's modules: each file's module, read as its holder's
 * `module` (the top-level vals StoreModule and UseCaseModule are modules themselves).
 */
val Module.module: Module get() = this

object CoreModuleHolder { val module: Module get() = coreModule }
object DataModuleHolder { val module: Module get() = dataModule }
object SyncModuleHolder { val module: Module get() = syncModule }
object NetworkModules { val module: Module get() = networkModules }
object RepositoryModules { val module: Module get() = repositoryModule }
object RalnoRioModules { val module: Module get() = ralnoRioModules }
object ServiceModules { val module: Module get() = serviceModule }
object SyncModules { val module: Module get() = syncModules }
object EvneRaNoticeModules { val module: Module get() = evneRaNoticeModules }

/*
 * Holders that CoreModules includes and that the first commit names nowhere else, with no definition: empty
 * modules, so that CoreModules' own definitions and the holders above load.
 */
object FormOperation { val module: Module = module { } }
object ViewModuleHolder { val module: Module = module { } }
object UiModuleHolder { val module: Module = module { } }
object PresentationModuleHolder { val module: Module = module { } }
object SharedModuleHolder { val module: Module = module { } }
/** The shop onboarding wizard's use cases (its seller verification and product preview), on the MyPayment repository. */
object FeatureModuleHolder { val module: Module = module {
    single { app.mypayment.onboarding.GetFriendWithMyShopStatusUseCase(get(), get()) }
    single { app.mypayment.onboarding.MakeFriendWithMyShopUseCase(get(), get()) }
    single { app.mypayment.onboarding.MarkOtpTutorialStepCompletedUseCase(get(), get()) }
    single { app.mypayment.onboarding.GetOnboardingProductUseCase(get(), get()) }
    single { app.mypayment.onboarding.GetProductPreviewFormViaDraftUseCase(get(), get()) }
    single { app.mypayment.onboarding.CreateOnboardingProductUseCase(get(), get()) }
    single { app.mypayment.onboarding.UpdateOnboardingProductUseCase(get(), get()) }
    single { app.mypayment.onboarding.SaveExampleProductFormDraftUseCase(get(), get()) }
    single { app.mypayment.onboarding.DeleteFormDraftUseCase(get(), get()) }
} }
val shopCategoryPickerModule: Module = module { }
