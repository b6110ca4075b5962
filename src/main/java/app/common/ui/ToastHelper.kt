package app.common.ui

/** The app's toasts (toast.ToastHelper), under the package the settings screens import them from. */
typealias ToastHelper = toast.ToastHelper
