/*
 * Koin module registering AddressService as a singleton with one injected dependency.
 */
package app.di10

import app.address.AddressService
import org.koin.dsl.module

val StoreModule = module {
    single { AddressService(get()) }
}
