package products

import app.di8.AppModules
import app.product.api.ProductApi
import app.product.di.productNetworkModule
import app.repository.ChannelPreferences
import backend.Backend
import java.lang.reflect.Proxy
import notifications.TestSession
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin

/** The signed-in seller's active channel and the product modules, against the backend stand-in. */
object ProductSession {
    /** The active channel: each test class keeps its own, so that the products it changes are its own. */
    var channel = "shop-1"

    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, method, _ ->
        // A suspend call that answers a ChannelId answers its unboxed value under its mangled name.
        when (method.name.substringBefore('-')) {
            "getRefreshToken", "getChannelId", "channelId" -> channel
            else -> null
        }
    } as ChannelPreferences

    fun start(channel: String) {
        this.channel = channel
        Backend.start()
        TestSession.online()
        loadKoinModules(listOf(AppModules.module, TestSession.module, productNetworkModule, module { single { preferences } }))
    }

    val api: ProductApi get() = getKoin().get()
}
