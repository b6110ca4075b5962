package fragments

import androidx.fragment.app.Fragment
import app.common2.showFragmentToast

typealias FragmentManagerUtils = fragment.FragmentManagerUtils

object ToastUtils {
    fun show(fragment: Fragment, message: String) = fragment.showFragmentToast(message)
}
