package onboarding

import app.form2.ProductPreviewForm

/** The request mapping in the call form that the MyPayment repository uses. */
object OnboardingRequestMapper {
    fun toOnboardingProductRequest(form: ProductPreviewForm) = form.toOnboardingProductRequest()
}
