package app.runtime.core

/** The app's toasts (toast.ToastHelper), under the package the sharing row imports them from. */
typealias ToastHelper = toast.ToastHelper
