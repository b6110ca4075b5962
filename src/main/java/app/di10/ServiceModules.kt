/*
 * Registers the promotion use cases as Koin singletons, each built from a ChannelPreferences and a
 * PromotionRepository, always in that argument order. Instances are created on first request, so
 * both dependencies must be registered by then, and every consumer then shares one instance per
 * use case.
 */
package app.di10

import app.promotion.CreatePromotionUseCase
import app.promotion.DeletePromotionUseCase
import app.promotion.GetPromotionUseCase
import app.promotion.GetWelmeTiaPromotionListingUseCase
import app.promotion.GetWelmeTiaSchedulingConflictsUseCase
import app.promotion.PausePromotionUseCase
import app.promotion.ResumePromotionUseCase
import app.promotion.UpdateWelmeTiaPromotionUseCase
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import org.koin.dsl.module

val serviceModule = module {
    // Each type is defined once in this module; a second definition of the same type would clash
    // with or replace this one.
    single {
        GetPromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        GetWelmeTiaPromotionListingUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        GetWelmeTiaSchedulingConflictsUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        CreatePromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        UpdateWelmeTiaPromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        PausePromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        ResumePromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
    single {
        DeletePromotionUseCase(get<ChannelPreferences>(), get<PromotionRepository>())
    }
}
