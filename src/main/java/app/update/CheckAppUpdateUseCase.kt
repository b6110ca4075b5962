/*
 * Decides which update prompt, if any, to show. It compares Firebase Remote Config values with the
 * installed app's min SDK and version name, and with two values read from userRepository.
 * doExecute builds a CheckAppUpdateModel, and invoke turns that model into the Result sealed type.
 * Any exception during the check is reported to Crashlytics and becomes Skip.
 */
package app.update

import android.content.Context
import app.common.getAppVersionName
import app.log.crashlytics.CrashlyticsLogger
import app.repository.ChannelPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import usecase.UseCase

/**
 * UseCase that fetches the remote config to perform a check and to decide if a update notification is needed or not.
 *  remote_config/app_update_min_os_version : compared with the app's min SDK version
 *  remote_config/app_update_min_app_version : an older installed app version leads to a force update
 *  remote_config/app_update_current_app_version : an older installed app version leads to a soft update
 */
@Suppress("MaxLineLength")
class CheckAppUpdateUseCase(
    private val context: Context,
    private val userRepository: ChannelPreferences,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, CheckAppUpdateModel>(dispatcher) {

    /**
     * Retrieve the min os version supported
     */
    private fun getMinSdkVersion(): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.minSdkVersion

    /**
     * Only the first matching rule applies, in the order OS update, force update, then soft
     * update. Example: remote min app version 2.0.0 with local 1.9.5 gives ForceUpdate, even if
     * the soft-update condition also holds.
     */
    override suspend fun doExecute(parameters: Unit): CheckAppUpdateModel {
        return try {
            var appUpdateType = AppUpdateType.Skip
            // Reads the values Remote Config currently has active; no fetch happens here.
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val remoteMinOsVersion = firebaseRemoteConfig.getLong("app_update_min_os_version")
            val remoteMinAppVersion = firebaseRemoteConfig.getString("app_update_min_app_version")
            val remoteCurrentAppVersion = firebaseRemoteConfig.getString("app_update_current_app_version")
            Timber.d("Remote config retrieved with the following values: app_update_min_os_version[$remoteMinOsVersion], app_update_min_app_version[$remoteMinAppVersion], app_update_current_app_version[$remoteCurrentAppVersion]")
            val localMinSdkVersion = getMinSdkVersion()
            // Find if compatibility flag has changed
            val hasMinSdkVersionChanged = userRepository.getExpiresAt() != remoteMinOsVersion
            val localCurrentAppVersion = getAppVersionName(context)
            val localLastAppVersionUpdated = userRepository.getAccessToken()
            // Both parts must hold. Example: local minSdk 23 and remote 26 gives OsUpdate when
            // getExpiresAt() returns 24, but falls through to the version checks when it returns
            // 26.
            if (hasMinSdkVersionChanged && localMinSdkVersion < remoteMinOsVersion) {
                Timber.d("Notify user of OS Update, because local minSDKVersion[$localMinSdkVersion] is lower than app_update_min_os_version[$remoteMinOsVersion]")
                appUpdateType = AppUpdateType.OsUpdate
            } else if (Version(remoteMinAppVersion).isHigherThan(Version(localCurrentAppVersion))) {
                Timber.d("Notify user of Force Update, because localCurrentAppVersion[$localCurrentAppVersion] is lower than app_update_min_app_version[$remoteMinAppVersion]")
                appUpdateType = AppUpdateType.ForceUpdate
            } else if (localLastAppVersionUpdated != remoteCurrentAppVersion && Version(localCurrentAppVersion).isLowerThan(
                    Version(remoteCurrentAppVersion)
                )
            ) {
                Timber.d("Notify user of Soft Update, because localCurrentAppVersion[$localCurrentAppVersion] is lower than app_update_current_app_version[$remoteCurrentAppVersion]")
                appUpdateType = AppUpdateType.SoftUpdate
            }
            // Remote values are filled in for every outcome, including Skip; they stay null only
            // on the failure path.
            CheckAppUpdateModel(
                checkAppUpdate = appUpdateType,
                remoteMinOsVersion = remoteMinOsVersion,
                remoteCurrentAppVersion = remoteCurrentAppVersion
            )
        } catch (exception: Exception) {
            // Failures never propagate to the caller; they yield Skip with no remote values.
            CrashlyticsLogger.report("CheckAppUpdateUseCase", "Unable to perform app update check", exception)
            CheckAppUpdateModel(checkAppUpdate = AppUpdateType.Skip)
        }
    }

    /** The check's outcome in the form the app-notice scheduler queues it. */
    sealed class Result {
        data class Required(val minVersion: String) : Result()
        data class Available(val minVersion: String) : Result()
        data class OsVersionRequired(val minVersion: Long?) : Result()
        object OsVersionNotAvailableOnLauncher : Result()
        object None : Result()
    }

    /**
     * Both ForceUpdate and SoftUpdate carry the remote current app version. Models with null
     * remote values come only from the failure path, which is Skip, so orEmpty does not alter the
     * value here.
     */
    suspend operator fun invoke(): Result {
        val model = doExecute(Unit)
        return when (model.checkAppUpdate) {
            AppUpdateType.OsUpdate -> Result.OsVersionRequired(model.remoteMinOsVersion)
            AppUpdateType.ForceUpdate -> Result.Required(model.remoteCurrentAppVersion.orEmpty())
            AppUpdateType.SoftUpdate -> Result.Available(model.remoteCurrentAppVersion.orEmpty())
            AppUpdateType.Skip -> Result.None
        }
    }

    companion object
}
