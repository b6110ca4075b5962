/*
 * Ends the signed-in session in two phases: for a manual logout it first tells the server, then it
 * runs a fixed chain of local cleanup steps that clear notifications, tracking, the socket, the
 * push token, the LINE SDK session, the database, the preferences, the data stores, the dashboard
 * cache and the feature-toggle channel. execute calls each private helper once, in a set order. An
 * exception from any cleanup step stops the steps after it and comes back as Result.Error. Server
 * logout failures are caught and only logged, so they never block local cleanup.
 */
package auth.usecase

import app.auth3.AuthService
import app.domain.account.ApplyDeviceTokenActionUseCase
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import announcement.AnnouncementStore
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.renvizo.auth.data.remote.request.SDKLogoutV2Request
import com.linecorp.renvizo.common.database.RenviZoDatabase
import com.linecorp.renvizo.core.common.result.Result
import consent.usecase.StopAppsFlyerTrackingUseCase
import websocket.WebSocketDataSource
import velsavex.WelneLinStore
import pushnotification.presentation.ChatNotificationManager
import pushnotification.presentation.GlobalNotificationDispatcher
import product.ProductPreference
import toggle.unleash.FeatureToggleSource
import logging.Logger

/**
 * Logout use case, the order of task in this use has to be sequential
 */
class LogoutUseCase(
    private val lineApiClient: LineApiClient,
    private val authRepository: AuthService,
    private val userRepository: ChannelPreferences,
    private val webSocketRepository: WebSocketDataSource,
    private val dashboardRepository: DashboardDataSource,
    private val featureToggleDataSource: FeatureToggleSource,
    private val handleAllAccountsPushNotificationsUseCase: ApplyDeviceTokenActionUseCase,
    private val chatNotificationManager: ChatNotificationManager,
    private val globalNotificationDispatcher: GlobalNotificationDispatcher,
    private val stopAppsFlyerTrackingUseCase: StopAppsFlyerTrackingUseCase,
    private val announcementsPreference: AnnouncementStore,
    private val welneLinPreference: WelneLinStore,
    private val productPreference: ProductPreference
) {

    suspend fun execute(registrationToken: String?, type: LogoutType): Result<Unit> {
        return try {
            // Only MANUAL_LOGOUT contacts the server; FORCE_LOGOUT goes straight to local cleanup.
            if (type == LogoutType.MANUAL_LOGOUT) {
                // This reads the current access token from lineApiClient, so it has to run before
                // logoutLineSdk below.
                logout(registrationToken)
            }
            cleanUpNotificationsAndShortcuts()
            stopAppsFlyerTracking()
            disconnectWebSocket()
            deleteFirebaseRegistrationToken()
            logoutLineSdk()
            clearDatabase()
            clearSharedPreferences()
            clearDataStoreData()
            clearDashboardCacheData()
            clearFeatureToggles()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private suspend fun cleanUpNotificationsAndShortcuts() {
        // await suspends until the shortcuts are disabled, and only then are the notifications
        // cleared.
        chatNotificationManager
            .disableShortcutsForCause(ChatNotificationManager.DisableCause.LoggedOut).await()
        globalNotificationDispatcher.clearAllAsync()
    }

    private fun stopAppsFlyerTracking() {
        stopAppsFlyerTrackingUseCase.stopTracking(true)
    }

    private suspend fun clearDashboardCacheData() {
        dashboardRepository.resetDashboardCache()
        Logger.d(LOG_TAG, "Successfully clear dashboard cache data")
    }

    private suspend fun clearDataStoreData() {
        announcementsPreference.clear()
        productPreference.clear()
        welneLinPreference.clear()
    }

    private suspend fun clearDatabase() {
        RenviZoDatabase.removeAll()
        Logger.d(LOG_TAG, "Successfully remove database")
    }

    private fun deleteFirebaseRegistrationToken() {
        FirebaseMessaging.getInstance().deleteToken()
        Logger.d(LOG_TAG, "Successfully delete Firebase's registration token")
    }

    private fun clearSharedPreferences() {
        userRepository.clear()
        Logger.d(LOG_TAG, "Successfully clear sharedPreference")
    }

    private suspend fun logout(registrationToken: String?) {
        // With no registration token, no server request is sent and no error is raised; local
        // cleanup still runs in execute.
        if (registrationToken == null) return

        try {
            // If reading the token throws, the catch below handles it just like a failed request.
            val accessToken = lineApiClient.currentAccessToken.responseData.tokenString
            val logoutRequest = SDKLogoutV2Request(accessToken, registrationToken)
            authRepository.logout(logoutRequest)
            Logger.d(LOG_TAG, "Successfully logout")
        } catch (e: Exception) {
            // The exception is swallowed here so that execute goes on with local cleanup.
            Logger.w(e, "Unsuccessfully called logout")
        }
    }

    private fun logoutLineSdk() {
        lineApiClient.logout()
    }

    private suspend fun clearFeatureToggles() {
        // Passing a null channel id detaches the toggle source from the logged-out channel.
        featureToggleDataSource.updateChannelId(id = null)
    }

    private fun disconnectWebSocket() {
        webSocketRepository.disconnect()
    }

    /**
     * Each value string matches its constant's name.
     */
    enum class LogoutType(val value: String) {
        FORCE_LOGOUT("FORCE_LOGOUT"),
        MANUAL_LOGOUT("MANUAL_LOGOUT")
    }

    companion object {
        private const val LOG_TAG = "LogoutUseCase"
    }
}
