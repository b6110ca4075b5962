/*
 * Shows the Thai Post terms line as one clickable caption with two link spans, each of which
 * records a click event and opens a web page. The terms-of-use and privacy-policy texts are
 * wrapped in annotations tagged by name and passed to ClickableText. On a tap, the handler finds
 * which tagged span covers the tapped offset, tracks the event and opens the matching URL with the
 * language code appended.
 */
package shipping.method.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.common2.isEnglish
import app.common2.openUrl
import app.tracking.compose.trackerLocal
import app.ui.AppColors
import app.ui.getStandaloneCaption
import app.ui.rememberJavaLocale
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.locale.d_2
import geolocation.picker.ShippingFormStrings
import geolocation.picker.clickEvent

/**
 * The action argument only labels the two click events; it does not change what is shown or
 * opened.
 */
@Composable
fun ThaiPostApiTermsAndPolicy(
  modifier: Modifier = Modifier,
  action: ShippingMethodFormData.FormAction = ShippingMethodFormData.FormAction.Add,
) {
    val context = LocalContext.current

    val language = d_2.rememberJavaLocale()
    val tracker = trackerLocal.current

    Surface(modifier = modifier, color = Color.e()) {
        val annotatedString = buildAnnotatedString {
            append(context.getString(ShippingFormStrings.thaiPostTermsPrefix))
            // Spaces and trailing periods are added only for English; for other languages the
            // pieces are joined exactly as the string resources give them.
            if (language.isEnglish) {
                append(" ")
            }

            val termsOfUseLinkTag = "termsOfUseLinkTag"
            // Only the tag is read back on click, never the annotation value; the span covers just
            // the text appended before the matching pop().
            pushStringAnnotation(tag = termsOfUseLinkTag, annotation = "")
            withStyle(
                style = SpanStyle(
                    color = AppColors.getPaletteColor26(),
                ),
            ) {
                append(context.getString(ShippingFormStrings.thaiPostTermsOfUse))
            }
            pop()

            if (language.isEnglish) {
                append(".")
            }

            append(" ")
            append(context.getString(ShippingFormStrings.thaiPostPrivacyPolicyPrefix))

            if (language.isEnglish) {
                append(" ")
            }

            val privacyPolicyLinkTag = "privacyPolicyLinkTag"
            pushStringAnnotation(tag = privacyPolicyLinkTag, annotation = "")
            withStyle(
                style = SpanStyle(
                    color = AppColors.getPaletteColor26(),
                ),
            ) {
                append(context.getString(ShippingFormStrings.thaiPostPrivacyPolicy))
            }
            pop()

            if (language.isEnglish) {
                append(".")
            }
        }
        // Because pop() closes the first span before the second is pushed, the ranges never
        // overlap, so a tap fires at most one branch and a tap on plain text fires neither.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.getStandaloneCaption().copy(color = AppColors.getPaletteColor3()),
        ) { offset: Int ->

            annotatedString.getStringAnnotations(
                tag = "termsOfUseLinkTag",
                start = offset,
                end = offset,
            ).firstOrNull()?.let {
                tracker?.track(clickEvent(action, "delivery_terms_of_use"))
                // With no tracker the event is skipped but the page still opens; a language code
                // of "en" yields the terms URL followed directly by "en".
                context.openUrl(context.getString(ShippingFormStrings.thaiPostTermsOfUseUrl) + language.language)
            }

            // These tag literals must stay equal to termsOfUseLinkTag and privacyPolicyLinkTag
            // above, or the link is styled but taps on it do nothing.
            annotatedString.getStringAnnotations(
                tag = "privacyPolicyLinkTag",
                start = offset,
                end = offset,
            ).firstOrNull()?.let {
                tracker?.track(clickEvent(action, "th_post_privacy_policy"))
                context.openUrl(context.getString(ShippingFormStrings.thaiPostPrivacyPolicyUrl) + language.language)
            }
        }
    }
}
