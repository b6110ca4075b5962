/*
 * Wraps the AppsFlyer SDK in one Koin-injected singleton. `init` registers a deep-link callback,
 * then initializes and starts the SDK, and stops it again if the stored settings forbid
 * third-party tracking. The tracking switch lives in two places: the SDK's stopped flag and
 * `allowThirdPartyTracking` in `SettingsDataSource`. `enableTracking` and `disableTracking` change
 * both together. Settings are read and written through `runBlocking`, so those calls block the
 * caller until the store answers.
 */
package app.analytics

import app.lifecycle.ActivityStateTracker
import android.app.Application
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.auth3.AuthService
import app.repository.ChannelPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.R
import app.scheme.LaunchSchemeResolver
import app.scheme.SchemeParam
import settings.SettingsDataSource

object AppsFlyerHelper : KoinComponent {
    private var appsFlyerKey: String? = null
    private val analyticsTracker: SettingsDataSource by inject()
    private val application: Application by inject()
    private val deepLinkHandler: LaunchSchemeResolver by inject()
    private val trackingPreferences: ActivityStateTracker by inject()
    private val sessionStore: ChannelPreferences by inject()
    private val appPreferences: AuthService by inject()

    private fun getAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    private fun getAppsFlyerProperties(): AppsFlyerProperties = AppsFlyerProperties.getInstance()

    /**
     * A blank stored value is reported as null, so callers see either a real ID or nothing.
     */
    fun getAppUserId(): String? = getAppsFlyerProperties()
        .getString(AppsFlyerProperties.APP_USER_ID)?.takeIf { it.isNotBlank() }

    fun init(
        debugLog: Boolean,
        appsFlyerConversionListener: AppsFlyerConversionListener,
        appKey: String,
    ) {
        this.appsFlyerKey = appKey
        Logger.info("Initializing AppsFlyer SDK...")

        val appsFlyerLib = getAppsFlyerLib()

        // The callback is registered before `init` and `start`, so it is already in place when the
        // SDK begins its first session.
        appsFlyerLib.subscribeForDeepLink { result ->
            handleDeepLink(appsFlyerLib = appsFlyerLib, deepLinkResult = result)
        }

        //Init with AppsFlyerLib instance
        appsFlyerLib.init(appKey, appsFlyerConversionListener, application)

        appsFlyerLib.start(application, null, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Logger.info("AppsFlyer Start routine completed!")
                // The SDK is started no matter what, and the persisted setting is checked only
                // after start succeeds. If start fails, this check never runs and nothing is
                // stopped.
                if (!isTracking()) {
                    Logger.info("🛑 Tracking is disabled! Stopping tracking.")
                    disableTracking()
                } else {
                    Logger.info("✅ Tracking is enabled! Leaving Tracking ON as is.")
                }
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Logger.error("An error occurred during start routine: $errorCode = $errorDesc")
            }
        })
        appsFlyerLib.setDebugLog(debugLog)
    }

    fun isTracking(): Boolean {
        // Blocks the calling thread until the settings flow yields a value, and only that first
        // value is used.
        val settings = runBlocking {
            analyticsTracker.settingsFlow.first()
        }
        return settings.allowThirdPartyTracking
    }

    /** An event with no values, as the web page sends it. */
    fun logEvent2(eventName: String) = logEvent(eventName)

    fun logEvent(eventName: String, map: Map<String?, Any?>? = null) {
        getAppsFlyerLib().logEvent(
            application,
            eventName,
            map,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Logger.info("Successfully sent an event")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Logger.error("An Error occurred when trying to send an event: $errorCode = $errorDesc")
                }
            }
        )
    }

    /** An event with no values, as a deep link reports it. */
    fun trackEvent(eventName: String) = logEvent(eventName)

    fun setCustomerUserId(value: String?) {
        // Nothing happens when the ID equals the stored one. Because a blank stored ID counts as
        // null, passing null in that case does nothing either.
        if (value != getAppUserId()) {
            //CUID is changed or set for the first time
            getAppsFlyerLib().setCustomerUserId(value)

            //Only when we have enabled tracking before
            if (isTracking() && !getAppsFlyerLib().isStopped) {
                // With `forceRestart`, `enableTracking` stops and starts the SDK even though it is
                // running. When tracking is off or the SDK is stopped, the new ID is only set and
                // the SDK is left as it is.
                enableTracking(true)
            }
        }
    }

    private fun setTrackingState(value: Boolean) {
        runBlocking {
            analyticsTracker.updateAllowThirdPartyTracking(value)
        }
    }

    fun enableTracking(forceRestart: Boolean = false) {
        Logger.debug("Enabling AppsFlyer tracking...")

        getAppUserId()?.run {
            getAppsFlyerLib().setCustomerIdAndLogSession(this, application)
        } ?: Logger.debug("⚠️ No CUID is set.")

        // Example: with `isStopped` false and `forceRestart` false this block is skipped and
        // `start` runs alone. If either is true, `stop(false)` first lifts the SDK's stopped state
        // before `start`.
        if (getAppsFlyerLib().isStopped.or(forceRestart)) {
            if (getAppsFlyerLib().isStopped) {
                Logger.debug("Tracking is disabled, 🏁 re-activating...")
            }
            if (forceRestart) {
                Logger.debug("Tracking needs to be forced to restart, 🏁 re-activating...")
            }
            getAppsFlyerLib().stop(false, application)
        }

        getAppsFlyerLib().start(application)
        setTrackingState(true)
        Logger.debug("✅ AppsFlyer tracking is enabled!")
    }

    fun disableTracking() {
        Logger.debug("Disabling AppsFlyer tracking...")
        // The setting is cleared before the SDK stops, so `isTracking` already reports false while
        // `stop` runs.
        setTrackingState(false)
        getAppsFlyerLib().stop(true, application)
    }

    // Falls back to the "link" parameter when the deep link carries the app's own scheme
    private fun handleDeepLink(appsFlyerLib: AppsFlyerLib, deepLinkResult: DeepLinkResult) {
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND)
            deepLinkResult.deepLink?.let { deepLinkObj ->
                Logger.debug("Deep link: $deepLinkObj")
                // Example: with no `deepLinkValue`, a "scheme" equal to `app_scheme` and "link"
                // set to "abc", the value is "abc". An empty "link" gives null, and a missing or
                // different scheme returns without navigating.
                val deepLinkValue: String? = deepLinkObj.deepLinkValue ?: run {
                    deepLinkObj.getStringValue("scheme")?.run {
                        if (this == application.getString(R.string.app_scheme)) {
                            deepLinkObj.getStringValue("link")?.takeIf {
                                it.isNotEmpty()
                            }
                        } else {
                            return
                        }
                    } ?: return
                }
                Logger.debug("Deep link value: $deepLinkValue")
                // For a user who is not logged in, the link is only logged.
                if (appPreferences.isLoggedIn()) {
                    runBlocking {
                        // The current activity must be an `AppCompatActivity`, or this cast
                        // throws. The channelId is null when the link lacks it.
                        val activity = trackingPreferences.getActivity() as AppCompatActivity
                        val param = SchemeParam(deepLinkObj.getStringValue("channelId"))
                        deepLinkHandler.handleSchemeUri(activity, Uri.parse(deepLinkValue), param)
                    }
                }
            }
    }
}
