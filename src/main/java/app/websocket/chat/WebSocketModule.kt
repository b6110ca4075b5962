package app.websocket.chat

import app.resources2.StyleIds
import app.state.AppStateLifeCycleManager
import datasource.WebSocketDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import websocket.WebSocketClient

/** The chat's live socket, one for the app, and the view model that the screens share it through. */
val webSocketModule = module {
    single { AppStateLifeCycleManager() }
    single<WebSocketDataSource> {
        WebSocketClient(androidContext().getString(StyleIds.websocket_url) + "/%s", get(named("renviZo")), get(), get(), get())
    }
    viewModel { WebSocketViewModel(get(), get(), get()) }
}
