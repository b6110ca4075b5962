// Stand-in for the kpermissions library (com.fondesa.kpermissions), which the registry does not serve.
package com.fondesa.kpermissions.builder

import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionRequestBuilder(private val activity: FragmentActivity, private val permissions: List<String>) {
    fun build() = PermissionRequest(activity, permissions)
}
