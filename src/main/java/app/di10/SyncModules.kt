package app.di10

import app.repository.ChannelPreferences
import app.selradex.repository.SelraDexRepository
import org.koin.dsl.module
import otp.OtpRequestUseCase
import otp.OtpVerifyUseCase

/**
 * Request and verify are separate singletons, and each resolves SelraDexRepository on its first
 * lookup.
 */
val syncModules = module {
    single<OtpRequestUseCase> {
        OtpRequestUseCase(
            userRepository = get<ChannelPreferences>(),
            selraDexRepository = get<SelraDexRepository>(),
        )
    }
    single<OtpVerifyUseCase> {
        OtpVerifyUseCase(
            userRepository = get<ChannelPreferences>(),
            selraDexRepository = get<SelraDexRepository>(),
        )
    }
}
