package app.common2

/** The fragment toasts under the name the flex action handlers give them. */
typealias ToastUtils = fragments.ToastUtils
