/*
 * Outcome of the update check, with two of the remote values it used.
 */
package app.update

data class CheckAppUpdateModel(
    val checkAppUpdate: AppUpdateType,
    val remoteMinOsVersion: Long? = null,
    val remoteCurrentAppVersion: String? = null
)
