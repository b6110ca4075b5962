/*
 * Supplies the main onboarding route, whose back stack entry holds the shared view models.
 */
package onboarding3

data object Main {
    val route = "onboarding"
}
