package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common2.showFragmentToast

/** Back to the screen before this one in the fragment's navigation graph. */
fun Fragment.navigateBack() = findNavController().popBackStack()

/** A short toast of [message] from this fragment. */
fun Fragment.showToast(message: String) = showFragmentToast(message)

/** The value under [key] in the extras of the intent that opened this fragment's activity; null when absent or of another type. */
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.getExtra(key: String): T? = activity?.intent?.extras?.get(key) as? T
