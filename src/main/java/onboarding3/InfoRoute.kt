/*
 * Holds the route strings for onboarding info destinations; it currently has only the
 * mobile-number bottom sheet.
 */
package onboarding3

sealed class InfoRoute(val route: String) {
    data object MobileNumber : InfoRoute("onboarding/info/mobile-number")
}
