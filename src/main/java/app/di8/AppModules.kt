/*
 * Declares one Koin module that wires the app's network stack: interceptors and a token
 * authenticator, several OkHttp clients told apart by qualifier, Retrofit instances built on those
 * clients, a Scarlet WebSocket, the shared Moshi instance, and the URL-fetch and network-status
 * chain. Koin resolves each get() only when a definition is first looked up, so the order of
 * declarations inside the block does not matter. Qualifier strings must match exactly, including
 * case, as in "renviZo", "renvizo_auth" and "RenviZo force HTTP 1.1". Singles are built once and
 * shared, while factories give a new instance on every lookup, which the builder entries rely on.
 */
package app.di8

import app.auth.AccessTokenAuthenticator
import app.auth.token.RefreshTokenHelper
import app.auth3.AuthService
import app.network.converter.EnumStringConverterFactory
import app.network.converter.StringConverterFactory
import app.network.interceptor.AuthTokenInterceptor
import app.network.interceptor.NetworkConnectivityInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.network.interceptor.UnauthenticatedInterceptor
import app.network.interceptor.UnauthorizedInterceptor
import app.network.interceptor.UserAgentInterceptor
import app.network.result.NetworkResultCallAdapterFactory
import app.repository.NetworkStatusRepository
import app.resources2.StyleIds
import com.linecorp.renvizo.common.network.typeadapter.TimeInstantMoshiTypeAdapter
import com.linecorp.renvizo.core.common.ISOLocalDateStringAdapter
import com.linecorp.renvizo.core.common.ISOStringTimestampAdapter
import com.linecorp.renvizo.core.common.ISOZonedDateTimeStringAdapter
import com.linecorp.renvizo.core.common.MoneyThaiBahtAdapter
import com.linecorp.renvizo.core.common.NullAsEmptyStringAdapter
import com.linecorp.renvizo.core.common.StringAsFloatAdapter
import com.linecorp.renvizo.core.common.ZeroAsNullMoneyThaiBahtAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.eldatra.UrlFetchApi
import network.urlfetch.NetworkUrlFetcher
import network.urlfetch.UrlFetcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import usecase.GetNetworkStatusUseCase
import viewmodel.NetworkStatusViewModel

object AppModules {

    /**
     * The module object is built when AppModules is first touched, but each single inside it is
     * only created on its first lookup.
     */
    val module: Module = module {
        // region Interceptors
        single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }
        single { NetworkConnectivityInterceptor(get()) }
        // These three interceptors are shared singletons, so the renviZo and renvizo_auth clients
        // run the very same instances.
        single { UnauthenticatedInterceptor() }
        single { UnauthorizedInterceptor() }
        single { ServerErrorInterceptor() }
        // endregion

        // region Authentication
        single { RefreshTokenHelper(get()) }
        // Only the renviZo builder registers this authenticator, so it also covers the forced
        // HTTP/1.1 client but not renvizo_auth.
        single { AccessTokenAuthenticator(get()) }
        // endregion

        // region Clients
        single(named("generic")) { OkHttpClient.Builder().build() }

        // This is a factory, so each lookup gets a fresh builder. The HTTP/1.1 client can call
        // protocols() on its copy without changing the protocols of the shared "renviZo" client.
        factory(named("renviZo")) {
            val authService: AuthService = get()
            // The lambda reads the token each time it is invoked instead of capturing one value
            // when the builder is made, so a refreshed token is picked up without rebuilding the
            // client.
            val accessTokenProvider = { authService.getAccessToken2() }
            // versionName is nullable, and the !! used with it makes resolving this builder throw
            // when the package reports no version name.
            val appVersion = androidContext().packageManager
                .getPackageInfo(androidContext().packageName, 0).versionName

            // Application interceptors run in the order added on the way out and in reverse on the
            // way back. The connectivity check therefore runs before any header is set, and
            // ServerErrorInterceptor sees a response before UnauthorizedInterceptor and
            // UnauthenticatedInterceptor. OkHttp offers a 401 to the authenticator before the
            // response comes back through these interceptors.
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(get<NetworkConnectivityInterceptor>())
                .addInterceptor(UserAgentInterceptor(androidContext().getString(StyleIds.user_agent_name), appVersion!!))
                .addInterceptor(AuthTokenInterceptor(accessTokenProvider))
                .addInterceptor(get<UnauthenticatedInterceptor>())
                .addInterceptor(get<UnauthorizedInterceptor>())
                .addInterceptor(get<ServerErrorInterceptor>())
                .authenticator(get<AccessTokenAuthenticator>())
        }

        // Builds one client from a fresh builder and shares it with every lookup of this
        // qualifier.
        single(named("renviZo")) { get<OkHttpClient.Builder>(named("renviZo")).build() }

        single(named("RenviZo force HTTP 1.1")) {
            // It gets its own fresh builder, so it keeps the same timeouts, interceptors and
            // authenticator but has its own connection pool and dispatcher, and it speaks only
            // HTTP/1.1.
            get<OkHttpClient.Builder>(named("renviZo")).protocols(listOf(Protocol.HTTP_1_1)).build()
        }

        single(named("renvizo_auth")) {
            val appVersion = androidContext().packageManager
                .getPackageInfo(androidContext().packageName, 0).versionName

            // It keeps the same timeouts and User-Agent but has no connectivity check, no
            // AuthTokenInterceptor and no authenticator, so its requests carry no access token and
            // a 401 is not retried.
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(UserAgentInterceptor(androidContext().getString(StyleIds.user_agent_name), appVersion!!))
                .addInterceptor(get<UnauthenticatedInterceptor>())
                .addInterceptor(get<UnauthorizedInterceptor>())
                .addInterceptor(get<ServerErrorInterceptor>())
                .build()
        }
        // endregion

        // region Retrofit
        factory { ScalarsConverterFactory.create() }

        // Each new converter factory wraps the one Moshi single defined at the end of this module.
        factory { MoshiConverterFactory.create(get()) }

        // This is a factory, so each qualified Retrofit below gets its own builder and sets its
        // own baseUrl and client. Converter order
        // matters because Retrofit picks the first factory that accepts a type: scalars handles
        // String and primitive bodies before Moshi, which accepts any body type.
        factory {
            Retrofit.Builder()
                .addConverterFactory(get<ScalarsConverterFactory>())
                .addConverterFactory(get<MoshiConverterFactory>())
                .addConverterFactory(EnumStringConverterFactory())
        }

        // The generic client sets no timeouts or interceptors, so calls through this Retrofit use
        // OkHttp's defaults.
        single(named("generic")) {
            get<Retrofit.Builder>()
                .baseUrl("https://generic.example")
                .client(get<OkHttpClient>(named("generic")))
                .build()
        }

        // The base URL comes from a string resource, and this Retrofit shares the single renviZo
        // client.
        single(named("renviZo")) {
            get<Retrofit.Builder>()
                .baseUrl(androidContext().getString(StyleIds.api_base_url))
                .client(get<OkHttpClient>(named("renviZo")))
                .build()
        }

        /**
         * Retrofit without the scalars converter, plus NetworkResultCallAdapterFactory.
         *
         * @see NetworkResultCallAdapterFactory
         */
        single(named("renviZo_moshi_only")) {
            // It builds its own Retrofit.Builder rather than using the shared factory, so Moshi
            // comes first. Because Moshi accepts any body type, String bodies here are read as
            // JSON, and the later factories only get the conversions Moshi declines.
            Retrofit.Builder()
                .addConverterFactory(get<MoshiConverterFactory>())
                .addConverterFactory(EnumStringConverterFactory())
                .addConverterFactory(StringConverterFactory())
                .addCallAdapterFactory(NetworkResultCallAdapterFactory())
                .baseUrl(androidContext().getString(StyleIds.api_base_url))
                .client(get<OkHttpClient>(named("renviZo")))
                .build()
        }

        single(named("RenviZo force HTTP 1.1")) {
            // It has the same converters and base URL as renviZo, and only the protocol
            // restriction of its client differs.
            get<Retrofit.Builder>()
                .baseUrl(androidContext().getString(StyleIds.api_base_url))
                .client(get<OkHttpClient>(named("RenviZo force HTTP 1.1")))
                .build()
        }

        single(named("renvizo_auth")) {
            // It has the same base URL as renviZo but uses the client with no token and no
            // authenticator.
            get<Retrofit.Builder>()
                .baseUrl(androidContext().getString(StyleIds.api_base_url))
                .client(get<OkHttpClient>(named("renvizo_auth")))
                .build()
        }
        // endregion

        // region WebSocket
        single {
            // WebSocket messages are converted with Gson rather than the Moshi instance below, and
            // streams are exposed as RxJava2 types.
            Scarlet.Builder()
                .webSocketFactory(get<OkHttpClient>().newWebSocketFactory(androidContext().getString(StyleIds.websocket_url)))
                .addMessageAdapterFactory(GsonMessageAdapter.Factory())
                .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
                .build()
        }
        // endregion

        // region Repositories
        // endregion

        // region API
        single { get<Retrofit>(named("generic")).create(UrlFetchApi::class.java) }
        // endregion

        // region Domain
        single<UrlFetcher> { NetworkUrlFetcher(get()) }
        single { GetNetworkStatusUseCase(get()) }
        // endregion

        // region View models
        factory { NetworkStatusViewModel(get()) }
        // endregion

        single {
            // Adapters added with add() are tried in the order added, before Moshi's built-in
            // ones. Where two of them claim the same type and annotations, the earlier one wins.
            Moshi.Builder()
                .add(StringAsFloatAdapter)
                .add(NullAsEmptyStringAdapter.factory())
                .add(TimeInstantMoshiTypeAdapter())
                .add(ISOStringTimestampAdapter())
                .add(ISOLocalDateStringAdapter())
                .add(MoneyThaiBahtAdapter())
                .add(ZeroAsNullMoneyThaiBahtAdapter())
                .add(ISOZonedDateTimeStringAdapter())
                // Last, for the request and response classes that have no generated adapter.
                .addLast(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
