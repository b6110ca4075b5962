package sn

/** The app's toasts under the name the promotion's apply-to-all sheet imports them by. */
typealias ToastHelper = toast.ToastHelper
