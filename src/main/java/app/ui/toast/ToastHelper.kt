package app.ui.toast

/** The app's toasts under this package's name (the OTP step's reference-code mismatch). */
typealias ToastHelper = toast.ToastHelper
