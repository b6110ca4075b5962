package app.ui

/** The app's toasts (toast.ToastHelper), under the name some packages import them by. */
typealias ToastHelper = toast.ToastHelper
