package destinations

/** The onboarding graph's routes under the names that the product preview navigates by. */
object OnboardingRoute {
    val CategorySelection get() = onboarding3.ProductPreviewRoute.Category
}
