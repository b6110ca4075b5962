/*
 * Converts a product preview form into an onboarding product request in one expression.
 */
package onboarding

import app.form2.ProductPreviewForm
import com.linecorp.renvizo.core.network.model.onboarding.OnboardingProductRequest
import org.joda.money.Money

/**
 * Drops the first entry of imageUrls, so a one-element list becomes empty; a null fullPrice
 * becomes zero THB.
 */
fun ProductPreviewForm.toOnboardingProductRequest(): OnboardingProductRequest =
    OnboardingProductRequest(
        categoryId = categoryId,
        hasVariant = hasVariant,
        imageUrls = imageUrls.drop(1).map { it },
        mainImageUrl = mainImageUrl,
        fullPrice = fullPrice ?: Money.parse("THB 0"),
        productId = id,
        productName = name,
    )
