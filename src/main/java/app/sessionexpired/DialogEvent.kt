package app.sessionexpired

/**
 * UI events of the error dialogs
 */
sealed class DialogEvent {
    data object SessionExpiredOK : DialogEvent()
    data object PermissionDeniedOK : DialogEvent()
    data object DialogCancel : DialogEvent()
}
