package errors

/** A form field's error: one of the app's errors (an ErrorCode, say). */
typealias FieldError = error.Error
