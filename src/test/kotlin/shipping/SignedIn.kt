package shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import app.di8.goOnline
import auth.AuthViewModel
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * Launches the app from its launcher, signs in as the sign-in stand-in's test user through the app's sign-in use case and
 * picks the test shop as the account list picks it: the signed-in shell, as the shipping screens are opened from it.
 */
internal fun signedInShell(run: StartRun): ComponentActivity {
    goOnline()
    val activity = run.launch(null) as ComponentActivity
    runBlocking {
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        SDKLoginUseCase(GlobalContext.get().get()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString))
    }
    activity.getViewModel<AuthViewModel>().selectChannel(StartRoutes.TEST_CHANNEL)
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
