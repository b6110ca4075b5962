package androidx.fragment.app

/** The fragment library's classes under the short names the code imports. */
typealias k_2 = DialogFragment
typealias q_2 = FragmentActivity
