// Stand-in for the LINE Login SDK's login entry points (see LineSdk.kt): the login intent carries
// no UI, and reading its result signs in the one test user.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineProfile
import scope.LineScope

class LineChannelConfig private constructor(val channelId: String, val envName: String, val isAlpha: Boolean) {
    companion object {
        @JvmStatic
        fun create(channelId: String, envName: String, isAlpha: Boolean) = LineChannelConfig(channelId, envName, isAlpha)
    }
}

class LineAuthenticationParams private constructor(val scopes: List<LineScope>, val botPrompt: BotPrompt?) {
    enum class BotPrompt { normal, aggressive }

    class Builder {
        private var scopes: List<LineScope> = emptyList()
        private var botPrompt: BotPrompt? = null
        fun scopes(scopes: List<LineScope>) = apply { this.scopes = scopes }
        fun botPrompt(botPrompt: BotPrompt) = apply { this.botPrompt = botPrompt }
        fun build() = LineAuthenticationParams(scopes, botPrompt)
    }
}

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val lineProfile: LineProfile?,
)

object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"

    /** The one test user that every login signs in as. */
    val testUser = LineProfile("U0000000000000000000000000000test", "Test Seller", null)

    /** The signed-in user's token, null when logged out. */
    @Volatile
    var session: LineAccessToken? = null

    @JvmStatic
    fun getLoginIntent(context: Context, config: LineChannelConfig, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN).setPackage(context.packageName).putExtra("channelId", config.channelId)

    /** A login intent handed back signs in the test user; no intent means the login was cancelled. */
    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        if (intent == null) return LineLoginResult(LineApiResponseCode.CANCEL, null, null)
        return LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(signIn()), testUser)
    }

    /** A new token for the test user, valid for 30 days. */
    fun signIn(): LineAccessToken =
        LineAccessToken("line-token-${testUser.userId}-${System.nanoTime()}", 30L * 24 * 3600 * 1000).also { session = it }
}
