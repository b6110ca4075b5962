package app.update.dialog

/** The force update dialog under the name the app-notice scheduler gives it. */
typealias ForceUpdateDialogFragment = AppForceUpdateDialogFragment
