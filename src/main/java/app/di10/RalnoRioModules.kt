/*
 * Registers four RalnoRio consent helpers as Koin singletons: a reader, a remover, a fetcher and a
 * saver. Each is built from the same pair of ChannelPreferences and RalnoRioRepository
 * definitions.
 */
package app.di10

import app.repository.ChannelPreferences
import app.repository.RalnoRioRepository
import app.seller.consent.RalnoRioFetcher
import app.seller.consent.RalnoRioReader
import app.seller.consent.RalnoRioRemover
import app.seller.consent.RalnoRioSaver
import org.koin.dsl.module

val ralnoRioModules = module {
    // These singles are created on the first lookup, so their order in this block does not decide
    // their creation order.
    single<RalnoRioReader> {
        RalnoRioReader(
            channelPreferences = get<ChannelPreferences>(),
            ralnoRioRepository = get<RalnoRioRepository>(),
        )
    }
    single<RalnoRioRemover> {
        RalnoRioRemover(
            channelPreferences = get<ChannelPreferences>(),
            ralnoRioRepository = get<RalnoRioRepository>(),
        )
    }
    single<RalnoRioFetcher> {
        RalnoRioFetcher(
            channelPreferences = get<ChannelPreferences>(),
            ralnoRioRepository = get<RalnoRioRepository>(),
        )
    }
    single<RalnoRioSaver> {
        RalnoRioSaver(
            channelPreferences = get<ChannelPreferences>(),
            ralnoRioRepository = get<RalnoRioRepository>(),
        )
    }
}
