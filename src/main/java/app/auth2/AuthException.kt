package app.auth2

/**
 * 認証エラー.
 */
class AuthException(message: String) : Throwable(message)
