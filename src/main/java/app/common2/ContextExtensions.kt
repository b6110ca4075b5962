/*
 * Context helpers for turning errors into text, finding the hosting Activity, reading asset files,
 * opening apps, settings screens and URLs, and reading a content Uri's display name and size. The
 * launch helpers catch ActivityNotFoundException and report it with a toast or a false result. The
 * metadata reader queries the content resolver, and its IO wrapper moves that query off the
 * caller's thread.
 */
package app.common2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.Toast
import app.ui.ToastHelper
import com.linecorp.renvizo.core.common.network.exceptions.NoNetworkException
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import ec0.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * NoNetworkException and ServerErrorException each get their own string; null and every other
 * throwable fall to the connection-check message.
 */
fun Context.errorMessage(throwable: Throwable?): String {
  return when (throwable) {
    is NoNetworkException -> this.getString(R.string.message_noInternetConnection)
    is ServerErrorException -> this.getString(R.string.button_retry)
    else -> this.getString(R.string.confirm_network_connection)
  }
}

/**
 * Recursively search through the Context to find the actual Activity that the context is running in, even when it is in a
  * [ContextWrapper].
 */
tailrec fun Context.findActivity(): Activity {
  // Unwraps ContextWrapper layers one baseContext at a time; a Context that is neither kind throws
  // IllegalStateException through error().
  return when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> error("no activity found")
  }
}

fun Context.readAssetText(fileName: String): String? {
  return try {
    assets.open(fileName).bufferedReader().use { reader ->
      reader.readText()
    }
  } catch (exception: Exception) {
    // Any failure, such as a missing asset, is printed and turned into null instead of being
    // thrown.
    exception.printStackTrace()
    null
  }
}

internal fun Context.launchAppOrUrl(packageName: String, url: String): Boolean {
  return try {
    // A null launch intent means the package has no launchable activity on the device, so the
    // store link (the prefix string plus the package name) is opened instead of url.
    if (packageManager.getLaunchIntentForPackage(packageName) == null) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.team_support_market_deeplink_packageName_prefix) + packageName)))
    } else {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    // Only ActivityNotFoundException yields false; any other exception from startActivity
    // propagates.
    true
  } catch (e: ActivityNotFoundException) {
    false
  }
}

internal fun Context.openLineApp() {
  if (!launchAppOrUrl("jp.naver.line.android", getString(R.string.team_support_url_line))) {
    ToastHelper.makeToast(this, getString(R.string.message_cannotOpenApp), Toast.LENGTH_SHORT).show()
  }
}

internal fun Context.openNotificationSettings() {
  val intent = Intent()
  when {
    // API 26 and above open the app's notification page, keyed by the package extra; older
    // versions fall back to the app details page, addressed by a package: Uri.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
      intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    else -> {
      intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      intent.addCategory(Intent.CATEGORY_DEFAULT)
      intent.data = Uri.parse("package:$packageName")
    }
  }
  // Unlike openUri and openUrl, this call does not catch a missing handler.
  startActivity(intent)
}

fun Context.openUri(uri: Uri) {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  } catch (e: ActivityNotFoundException) {
    ToastHelper.makeToast(this, "Cannot open url: $uri", Toast.LENGTH_LONG).show()
  }
}

fun Context.openUrl(url: String) {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  } catch (e: ActivityNotFoundException) {
    ToastHelper.makeToast(this, "Cannot open url: $url", Toast.LENGTH_LONG).show()
  }
}

/**
 * Returns null when the query yields no cursor. Otherwise each pair element is null on its own
 * when there is no row, the column is absent (index -1) or the value is null.
 */
suspend fun Uri.resolveFileMetadata(context: Context): Pair<String?, a_2?>? =
  context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
    yield()
    // The yield calls let a cancelled coroutine stop between cursor steps; use closes the cursor
    // either way.
    val hasRow = cursor.moveToFirst()
    yield()

    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

    val fileName = if (!hasRow || nameIndex < 0 || cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
    val fileSize = if (!hasRow || sizeIndex < 0 || cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex).let {
      a_2(it)
    }

    Pair(fileName, fileSize)
}

/**
 * Runs the same lookup on Dispatchers.IO so the provider query stays off the calling thread.
 */
suspend fun Uri.resolveFileMetadataAsync(context: Context): Pair<String?, a_2?>? = withContext(Dispatchers.IO) {
  this@resolveFileMetadataAsync.resolveFileMetadata(context)
}
