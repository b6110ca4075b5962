package app.common

import android.content.Context
import android.content.pm.PackageManager

object AppVersions {

    /**
     * Retrieves the version name of the app.
     *
     * @param context The context whose package is looked up.
     * @return The version name of the app.
     * @throws PackageManager.NameNotFoundException Thrown if the package name is not found.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionName(context: Context): String? {
        // Flags 0 asks for no extra package data. versionName is null when the manifest declares
        // none.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}

/** AppVersions.getAppVersionName under the top-level form its callers import. */
fun getAppVersionName(context: Context): String? = AppVersions.getAppVersionName(context)
