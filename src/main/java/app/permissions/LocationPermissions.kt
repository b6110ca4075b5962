package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common2.findActivity

/** Whether a runtime permission is granted. */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

/** One runtime permission and its status. */
class PermissionState(val permission: String, val status: PermissionStatus)

/** A set of runtime permissions asked together (the location picker's coarse and fine location). */
interface LocationPermissions {
    fun permissionStates(): List<PermissionState>
    fun allGranted(): Boolean = permissionStates().all { it.status.isGranted }
    fun shouldShowRationale(): Boolean = permissionStates().any { (it.status as? PermissionStatus.Denied)?.shouldShowRationale == true }
    fun launchPermissionRequest()
}

/**
 * [permissions]' state, read from the system again after each request; a request asks for them all and hands
 * the answers to [onResult].
 */
@Composable
fun rememberPermissionsState(permissions: List<String>, onResult: (Map<String, Boolean>) -> Unit = {}): LocationPermissions {
    val context = LocalContext.current
    var answered by remember { mutableStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        answered++
        onResult(it)
    }
    return remember(permissions, answered) {
        object : LocationPermissions {
            override fun permissionStates() = permissions.map { PermissionState(it, context.statusOf(it)) }
            override fun launchPermissionRequest() = launcher.launch(permissions.toTypedArray())
        }
    }
}

private fun Context.statusOf(permission: String): PermissionStatus =
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
    else PermissionStatus.Denied(runCatching { findActivity() }.getOrNull()?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false)
