package app.toast

/** The app's toasts, as the shop info editor names them. */
typealias ToastHelper = toast.ToastHelper
