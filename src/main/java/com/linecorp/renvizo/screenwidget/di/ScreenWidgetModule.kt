package com.linecorp.renvizo.screenwidget.di

import app.screenwidget.repository.ScreenWidgetRepository
import datasource.ScreenWidgetDataSource
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ScreenWidgetService
import usecase.GetDashboardUseCase

/**
 * The home-screen widget's figures. Its responses name their fields for Gson (snake_case keys), so its
 * service reads them with Gson ahead of the app's other converters.
 */
val screenWidgetModule = module {
    single<ScreenWidgetService> {
        get<Retrofit>(named("renviZo")).newBuilder()
            .apply { converterFactories().add(0, GsonConverterFactory.create()) }
            .build()
            .create(ScreenWidgetService::class.java)
    }
    single<ScreenWidgetDataSource> { ScreenWidgetRepository(get()) }
    factory { GetDashboardUseCase(get(), get(), get(), get()) }
}
