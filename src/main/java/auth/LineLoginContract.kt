/*
 * Activity result contract for LINE login. createIntent turns a LineLoginRequest into the SDK
 * login intent, and parseResult turns the returned intent into a LineLoginResult. The result is
 * null unless the activity finished with RESULT_OK, so callers must treat null as a cancelled or
 * failed login.
 */
package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineChannelConfig
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import scope.LineScope

// you’ll need to pass in LINE app configs
internal class LineLoginContract : ActivityResultContract<LineLoginRequest, LineLoginResult?>() {

    /**
     * Requests only the profile scope with the normal bot prompt; the third config argument is
     * true only when the environment name is exactly "alpha".
     */
    override fun createIntent(context: Context, input: LineLoginRequest): Intent =
        LineLoginApi.getLoginIntent(
            context,
            LineChannelConfig.create(input.appChannelId, input.appEnvName, input.appEnvName == "alpha"),
            LineAuthenticationParams.Builder()
                .scopes(listOf(LineScope.PROFILE))
                .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                .build()
        )

    /**
     * The intent is parsed first and then discarded by takeIf for any non-OK code, for example
     * RESULT_CANCELED gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LineLoginResult? =
        LineLoginApi.getLoginResultFromIntent(intent).takeIf { resultCode == Activity.RESULT_OK }
}
