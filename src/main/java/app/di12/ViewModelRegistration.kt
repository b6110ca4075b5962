/*
 * Tells Koin how to build a ShippingMethodViewModel. invoke receives the Module being built and
 * passes it to configure. configure describes a factory-kind definition for the root scope, wraps
 * it in a FactoryInstanceFactory and hands that to the module. The definition's lambda fetches
 * eleven use cases and services from the Scope it receives and passes them by name into the view
 * model's constructor. Because the kind is Factory, each request builds a new view model instead
 * of reusing an earlier one.
 */
package app.di12

import app.shipment5.CreateShippingMethodUseCase
import app.shipment5.DeleteShippingMethodUseCase
import app.shipment5.GetShippingCompaniesUseCase
import app.shipment5.GetShippingMethodListUseCase
import app.shipment5.GetShippingMethodUseCase
import app.shipment5.UpdateShippingMethodUseCase
import app.shipping3.ShippingThaiPostPhoneService
import app.shop.GetShopInfoUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import geolocation.picker.ShippingMethodViewModel
import geolocation.place.FeatureOfPlaceUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier._q
import org.koin.core.scope.Scope
import shopstatus.GetMyPaymentShopStatusUseCase

/**
 * The arity 1 given to Lambda matches the one Module parameter that invoke takes.
 */
internal object ViewModelRegistration : Lambda<Unit>(1), (Module) -> Unit {
    /**
     * The Module arriving here is the one created for getModule in ViewModelModuleKt, because
     * module(false, ViewModelRegistration) calls this object with it.
     */
    override fun invoke(module: Module) {
        configure(module = module)
    }

    /**
     * The steps must keep their order. The definition has to exist before FactoryInstanceFactory
     * can wrap it, and the wrapper has to exist before it can be given to the module.
     */
    fun configure(module: Module) {
        // _q("_root_") names Koin's root scope, so this definition is not tied to a narrower
        // scope. The lambda never reads its ParametersHolder, so any parameters supplied with a
        // request have no effect. Each dependency is fetched by its class and then cast with as.
        // If a fetched value is null or of another type, the cast throws and no view model is
        // created.
        val beanDefinition =
            ce0.a_2(
                _q("_root_"),
                ShippingMethodViewModel::class,
                null,
                { viewModel: Scope, parameters: ParametersHolder ->
                    return@a_2 ShippingMethodViewModel(
                        getActiveChannelIdUseCase =
                            viewModel.c(
                                GetActiveChannelIdUseCase::class,
                                null,
                                null,
                            ) as GetActiveChannelIdUseCase,
                        getShippingCompaniesUseCase =
                            viewModel.c(
                                GetShippingCompaniesUseCase::class,
                                null,
                                null,
                            ) as GetShippingCompaniesUseCase,
                        getShippingMethodUseCase =
                            viewModel.c(
                                GetShippingMethodUseCase::class,
                                null,
                                null,
                            ) as GetShippingMethodUseCase,
                        createShippingMethodUseCase =
                            viewModel.c(
                                CreateShippingMethodUseCase::class,
                                null,
                                null,
                            ) as CreateShippingMethodUseCase,
                        updateShippingMethodUseCase =
                            viewModel.c(
                                UpdateShippingMethodUseCase::class,
                                null,
                                null,
                            ) as UpdateShippingMethodUseCase,
                        deleteShippingMethodUseCase =
                            viewModel.c(
                                DeleteShippingMethodUseCase::class,
                                null,
                                null,
                            ) as DeleteShippingMethodUseCase,
                        getShippingMethodListUseCase =
                            viewModel.c(
                                GetShippingMethodListUseCase::class,
                                null,
                                null,
                            ) as GetShippingMethodListUseCase,
                        getMyPaymentShopStatusUseCase =
                            viewModel.c(
                                GetMyPaymentShopStatusUseCase::class,
                                null,
                                null,
                            ) as GetMyPaymentShopStatusUseCase,
                        featureOfPlaceUseCase =
                            viewModel.c(
                                FeatureOfPlaceUseCase::class,
                                null,
                                null,
                            ) as FeatureOfPlaceUseCase,
                        getShopInfoUseCase =
                            viewModel.c(
                                GetShopInfoUseCase::class,
                                null,
                                null,
                            ) as GetShopInfoUseCase,
                        shippingThaiPostPhoneService =
                            viewModel.c(
                                ShippingThaiPostPhoneService::class,
                                null,
                                null,
                            ) as ShippingThaiPostPhoneService,
                    )
                },
                Kind.Factory,
                emptyList(),
            )

        // FactoryInstanceFactory runs the definition's lambda on every resolution rather than
        // caching the first result, which matches Kind.Factory above.
        val factoryInstanceFactory = FactoryInstanceFactory(beanDefinition)

        // The module holds the ShippingMethodViewModel definition only after this call. Before it,
        // the instance factory exists only as a local value.
        module.g(factoryInstanceFactory)

        // Definition handle pairing the module with its factory; not used further.
        Pair(module, factoryInstanceFactory)
    }
}
