// Stand-in for the kpermissions library (com.fondesa.kpermissions), which the registry does not serve:
// a runtime permission's answer, as the app's web page bridge reads it.
package com.fondesa.kpermissions

sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)
    class Denied(permission: String) : PermissionStatus(permission)
}

fun List<PermissionStatus>.allGranted(): Boolean = all { it is PermissionStatus.Granted }
