package permission

import androidx.fragment.app.Fragment

/** Asks the user for runtime permissions from a fragment: build() the request, then send() it. */
fun Fragment.permissionRequestBuilder(vararg permissions: String) = PermissionRequestBuilder(this, arrayOf(*permissions))

class PermissionRequestBuilder(private val fragment: Fragment, private val permissions: Array<String>) {
    fun build() = PermissionRequest(fragment, permissions)
}

class PermissionRequest(private val fragment: Fragment, private val permissions: Array<String>) {
    @Suppress("DEPRECATION")
    fun send() = fragment.requestPermissions(permissions, REQUEST_CODE)

    private companion object {
        const val REQUEST_CODE = 1
    }
}

/** The request builder under the name the home screen calls it by. */
fun Fragment.registerForPermission(vararg permissions: String) = permissionRequestBuilder(*permissions)
