/*
 * Lists the stages of sign-in and account selection the app can be in.
 */
package auth

enum class AuthState {
    UNKNOWN,
    UNAUTHENTICATED,
    AUTHENTICATED,
    AUTHENTICATED_NOT_SELECT_ACCOUNT
}
