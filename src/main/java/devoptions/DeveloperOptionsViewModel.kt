/*
 * Drives a developer-options screen. Settings from getSettingsUseCase are narrowed to developer
 * options and held as a state flow, and the init block seeds editable MutableStateFlows from the
 * first Success. Two child coroutines then watch those flows and write changes back through the
 * use cases, showing a success toast after each write. The layout URL is turned into a signed
 * token by createLayoutServiceJwt before saving, and decodeLayoutJwt reads the URL back out of a
 * stored token. The remaining public methods each launch one use-case call in viewModelScope and
 * toast the outcome.
 */
package devoptions

import android.app.Application
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import app.settings.HelpCategory
import com.auth0.android.jwt.JWT
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.feature.settings.presentation.screen.LayoutServiceJwtPayload
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import toast.ToastHelper
import usecase2.ClearGlobalDataUseCase
import usecase2.GetSettingsUseCase
import usecase2.PurgeCacheByFeatureUseCase
import usecase2.SetBusinessProfileUseCase
import usecase2.UpdateSettingsUseCase

@OptIn(FlowPreview::class)
internal class DeveloperOptionsViewModel(
    application: Application,
    getSettingsUseCase: GetSettingsUseCase,
    private val updateWebViewHostDevOptionUseCase: SetBusinessProfileUseCase,
    private val updateLayoutServiceJwtDevOptionUseCase: UpdateSettingsUseCase,
    private val purgeCacheByFeatureUseCase: PurgeCacheByFeatureUseCase,
    private val clearGlobalPersistentDataStoreUseCase: ClearGlobalDataUseCase,
) : AndroidViewModel(application) {
    /**
     * Shared eagerly, so collection starts at construction. Result.Loading is the value until the
     * first emission, which is why the init block waits with first { it is Result.Success }.
     */
    private val settingsResult = getSettingsUseCase()
        .map { settingsResult ->
            settingsResult.map { it.developerOptions }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Seeded once from the first successful settings (in init); later settings changes do not
     * update these fields.
     */
    val jwtOverrideEnabled = MutableStateFlow(false)
    val hostOverride = MutableStateFlow("")
    val socialCommerceUrl = MutableStateFlow("")

    /**
     * Each settings result is mapped to a pair: the host-override flag, and the URL taken from the
     * token stored in webViewHostOverrideValue.
     */
    val layoutJwtResult = settingsResult.map { it.map { settings -> decodeLayoutJwt(settings) } }

    /**
     * Reads only the current value, which at construction may still be loading; falls back to an
     * empty string and is filled in once settings load.
     */
    val layoutServiceUrl = MutableStateFlow(runBlocking { layoutJwtResult.first().getOrNull()?.second } ?: "")

    init {
        viewModelScope.launch {
            // Suspends until the first Success arrives; any later Success values are ignored by
            // this seeding.
            val settings = settingsResult.first { it is Result.Success }.getOrNull()
            jwtOverrideEnabled.value = settings?.layoutServiceJwtOverrideEnabled ?: false
            hostOverride.value = settings?.layoutServiceJwtOverrideValue ?: ""
            socialCommerceUrl.value = settings?.webViewCustomBpJwtValue ?: ""
            // Read again after Success, so the field holds the URL from loaded settings rather
            // than the constructor's fallback.
            layoutServiceUrl.value = layoutJwtResult.first().getOrNull()?.second ?: ""
            launch {
                // The flow's current value is already the seeded one, so drop(1) keeps seeding
                // from triggering a save. debounce(600) waits for 600 ms of quiet, so typing "abc"
                // quickly produces a single save of "abc".
                layoutServiceUrl.drop(1).debounce(600).collect { jwt ->
                    val (encryptedJwt, _) = createLayoutServiceJwt(jwt)!!
                    updateLayoutServiceJwtDevOptionUseCase.setPushToken(encryptedJwt)
                    ToastHelper.success(getApplication(), "Saved WebView: Override Layout Service JWT setting", Toast.LENGTH_SHORT).show()
                }
            }
            launch {
                // The text fields are each debounced by 600 ms but the toggle is not, so a switch
                // flip is saved at once. distinctUntilChanged removes repeated triples, drop(1)
                // skips the seeded combination, and collectLatest cancels an unfinished save when
                // a newer triple arrives.
                combine(jwtOverrideEnabled, hostOverride.debounce(600), socialCommerceUrl.debounce(600), ::Triple)
                    .distinctUntilChanged()
                    .drop(1)
                    .collectLatest { (enabled, host, socialCommerceUrl) ->
                        updateWebViewHostDevOptionUseCase.setBusinessProfile(enabled, host, socialCommerceUrl)
                        ToastHelper.success(getApplication(), "Saved WebView: Override Host setting", Toast.LENGTH_SHORT).show()
                    }
            }
        }
    }

    /**
     * Parses webViewHostOverrideValue as a JWT and turns every claim into a string JSON primitive.
     * It then deserializes LayoutServiceJwtPayload to get socialCommerceLayoutUrl. Any failure is
     * logged and yields an empty URL, and the enabled flag is returned either way.
     */
    private fun decodeLayoutJwt(settings: AppSettings.DeveloperOptions): Pair<Boolean, String> {
        val url = settings.webViewHostOverrideValue
        val socialCommerceLayoutUrl = try {
            val jwt = com.auth0.android.jwt.JWT(url)
            Json.decodeFromJsonElement(
                LayoutServiceJwtPayload.serializer(),
                JsonObject(
                    jwt.claims.mapValues { (_, claim) ->
                        JsonPrimitive(claim.asString())
                    },
                ),
            ).socialCommerceLayoutUrl
        } catch (e: Exception) {
            Logger.d("Failed to decode JWT (\"$url\")")
            ""
        }
        return Pair(settings.webViewHostOverrideEnabled, socialCommerceLayoutUrl)
    }

    /**
     * Writes the toggle straight through the use case; the jwtOverrideEnabled flow is not touched
     * here.
     */
    fun updateLayoutServiceJwtOverrideEnabled(checked: Boolean) {
        viewModelScope.launch {
            updateLayoutServiceJwtDevOptionUseCase.setNotificationEnabled(checked)
            ToastHelper.success(getApplication(), "Saved WebView: Override Layout Service JWT setting", Toast.LENGTH_SHORT).show()
        }
    }

    fun clearGlobalPersistentDataStore() {
        viewModelScope.launch {
            clearGlobalPersistentDataStoreUseCase.clear()
            ToastHelper.success(getApplication(), "Cleared GlobalPersistentDataStore successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The toast is success or error according to the Boolean the use case returns; the message
     * uses the category's string form.
     */
    fun purgeCacheByFeature(featureWithCaching: HelpCategory) {
        viewModelScope.launch {
            if (purgeCacheByFeatureUseCase(featureWithCaching)) {
                ToastHelper.success(getApplication(), "Cleared $featureWithCaching's cache successfully", Toast.LENGTH_SHORT).show()
            } else {
                ToastHelper.error(getApplication(), "Failed to clear $featureWithCaching's cache", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Signs a token whose only claim is "sc", holding the URL, with an HMAC key built from the
         * UTF-8 bytes of the key string. Returns the compact token paired with its decoded payload
         * JSON, or null if building the key or signing throws.
         */
        fun createLayoutServiceJwt(socialCommerceLayoutUrl: String): Pair<String, String>? {
            val key = "LAYOUT_SERVICE_JWT_SECRET_PLACEHOLDER"
            val encryptedJwt = try {
                val signingKey = Keys.hmacShaKeyFor(key.encodeToByteArray())
                Jwts.builder()
                    .claim("sc", socialCommerceLayoutUrl)
                    .signWith(signingKey)
                    .compact()
            } catch (e: Exception) {
                Logger.e(e)
                return null
            }
            val decryptedJwt = try {
                // A compact token has the form header.payload.signature, so index 1 is the
                // Base64url payload. If decoding fails, the token itself becomes the second
                // element.
                val decodedString = Base64.decode(encryptedJwt.split(".").get(1), Base64.URL_SAFE)
                String(decodedString, Charsets.UTF_8)
            } catch (e: Exception) {
                Logger.e(e)
                encryptedJwt
            }
            return Pair(encryptedJwt, decryptedJwt)
        }
    }
}
