package app.ui.widget

/** The platform toast under the name that the OTP's PIN screen shows it by. */
typealias AppToast = android.widget.Toast
