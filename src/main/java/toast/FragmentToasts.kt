package toast

import androidx.fragment.app.Fragment
import app.common2.showFragmentToast

/** A short toast of [message] from this fragment (the quick reply sheet's errors). */
fun Fragment.showToast(message: String) = showFragmentToast(message)

/** The same toast, as the quick reply sheet tells of its limit. */
fun Fragment.showMessage(message: String) = showFragmentToast(message)
