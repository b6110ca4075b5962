// Stand-in for the kpermissions library (com.fondesa.kpermissions), which the registry does not serve:
// send() asks the system for the permissions not yet granted (through a headless fragment's
// activity-result launcher) and tells the listeners each permission's status once answered.
package com.fondesa.kpermissions.request

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus

class PermissionRequest(private val activity: FragmentActivity, private val permissions: List<String>) {
    fun interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) { listeners += listener }

    fun removeListener(listener: Listener) { listeners -= listener }

    fun send() {
        val missing = permissions.filter { !granted(it) }
        if (missing.isEmpty()) return answer(emptyMap())
        val asker = Asker().also { it.permissions = missing.toTypedArray(); it.onAnswer = ::answer }
        activity.supportFragmentManager.beginTransaction().add(asker, null).commitAllowingStateLoss()
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun answer(answers: Map<String, Boolean>) {
        val result = permissions.map {
            if (answers[it] ?: granted(it)) PermissionStatus.Granted(it) else PermissionStatus.Denied(it)
        }
        listeners.toList().forEach { it.onPermissionsResult(result) }
    }

    /** Launches the system's permission request and removes itself once answered. */
    class Asker : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onAnswer: (Map<String, Boolean>) -> Unit = {}
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onAnswer(it)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) launcher.launch(permissions)
        }
    }
}
