/*
 * Builds a Koin module that registers eight coupon use cases, and each one gets the same two
 * collaborators: a ChannelPreferences and a CouponRepository. The module value runs its DSL block
 * once, when PoModuleHolder is first initialized, and passes the receiver to
 * PoModuleDefinition.defineModule. That call only adds definitions and constructs nothing. Each
 * use case is built the first time something resolves it from a Koin container that loaded this
 * module, and that single instance is reused afterwards. ChannelPreferences and CouponRepository
 * must be defined in another module loaded into the same container, or that first lookup fails.
 */
package app.di10

import app.coupon2.CreateSellerCouponUseCase
import app.coupon2.DeleteCouponUseCase
import app.coupon2.GetCouponApplicableProductsUseCase
import app.coupon2.GetCouponListingUseCase
import app.coupon2.GetCouponUseCase
import app.coupon2.PauseCouponUseCase
import app.coupon2.ResumeCouponUseCase
import app.coupon2.UpdateSellerCouponUseCase
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object PoModuleHolder {

    /**
     * The definitions live in a function that takes any Module as a parameter, so the same
     * registrations can be applied to a module other than the one built at the bottom of this
     * object.
     */
    object PoModuleDefinition {
        // Registers the coupon use cases as singletons.
        fun defineModule(module: Module) {
            // The lambda is the factory Koin runs on first request, and the get calls inside it
            // resolve from the requesting scope at that moment. Because of this, the order of
            // these single blocks does not matter, and a dependency defined in a module loaded
            // later is still found. Koin keys the definition by the lambda's inferred return type,
            // here GetCouponUseCase.
            module.single {
                // The parameter named userRepository receives the ChannelPreferences binding. The
                // arguments are named, so they cannot be swapped by position. qualifier = null
                // selects the unqualified definition of each type.
                GetCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                CreateSellerCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                UpdateSellerCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            // Every block in this function has the same shape, and only the constructed class
            // differs. Adding another coupon use case with these two dependencies means copying
            // one block and changing the class name.
            module.single {
                GetCouponListingUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                ResumeCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                PauseCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            module.single {
                DeleteCouponUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }

            // parameters = null passes no injection parameters, so nothing supplied at the site of
            // a get call reaches these constructors. They depend only on what the container
            // already holds.
            module.single {
                GetCouponApplicableProductsUseCase(
                    userRepository =
                        get(
                            clazz = ChannelPreferences::class,
                            qualifier = null,
                            parameters = null
                        ),
                    couponRepository =
                        get(
                            clazz = CouponRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                )
            }
        }
    }

    /**
     * The module function creates an empty Module and runs this block with it as the receiver, so
     * defineModule fills that same instance in place. Evaluation happens once, when the object is
     * initialized.
     */
    val module: Module = module {
        PoModuleDefinition.defineModule(module = this)
    }
}
