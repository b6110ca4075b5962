package productselection

import android.app.Activity
import android.content.Intent
import app.repository.ChannelPreferences
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import host.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import notifications.TestSession
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app as it is before the product picker opens: online, signed in with LINE (the sign-in stand-in's test user), the test shop picked. */
fun signedInToTheTestShop(): Koin {
    AndroidKeyStoreStandIn.install()
    Backend.start()
    TestSession.online()
    val koin = GlobalContext.get()
    val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
    runBlocking { SDKLoginUseCase(koin.get()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString)) }
    koin.get<ChannelPreferences>().saveChannelId(StartRoutes.TEST_CHANNEL)
    return koin
}
