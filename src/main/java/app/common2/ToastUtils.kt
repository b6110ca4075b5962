/*
 * Shows long-duration toasts from a Context or from a Fragment.
 */
package app.common2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun Fragment.showFragmentToast(message: String) {
    // requireContext throws if the fragment is not attached.
    showToast(requireContext(), message)
}
