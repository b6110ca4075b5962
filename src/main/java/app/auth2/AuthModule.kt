package app.auth2

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.auth3.AuthService
import app.common2.SecurePreferences
import auth.api.AuthApi
import com.linecorp.renvizo.auth.worker.LogoutCoroutineWorker
import com.linecorp.linesdk.api.LineApiClient
import line.sdk.repository.LineSdkRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Sign-in: the LINE Login client, the app's auth API on the client that sends no token, and the
 * session kept in the user's secure preferences (the file the shared-preferences module names); the logout worker
 * that the session dialog and settings queue, which the app's KoinWorkerFactory makes by its class name.
 */
val authModule = module {
    single { LineApiClient() }
    single { LineSdkRepository(get()) }
    single { get<Retrofit>(named("renvizo_auth")).create(AuthApi::class.java) }
    single<AuthService> {
        AuthRepositoryImpl(get(), get(), SecurePreferences(context = androidApplication(), fileName = "shared_pref_user"))
    }
    factory<ListenableWorker>(named(LogoutCoroutineWorker::class.java.name)) { (params: WorkerParameters) ->
        LogoutCoroutineWorker(androidContext(), params)
    }
}
