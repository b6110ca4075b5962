// Stand-in for the kpermissions library (com.fondesa.kpermissions), which the registry does not serve:
// a permission request is built from a fragment or an activity.
package com.fondesa.kpermissions.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.builder.PermissionRequestBuilder

fun FragmentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    PermissionRequestBuilder(this, listOf(firstPermission, *otherPermissions))

fun Fragment.permissionsBuilder(firstPermission: String, vararg otherPermissions: String) =
    requireActivity().permissionsBuilder(firstPermission, *otherPermissions)
