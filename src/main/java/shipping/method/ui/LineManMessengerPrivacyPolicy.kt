/*
 * Renders a footnote sentence with two tappable links, terms of use and privacy policy, built as a
 * single annotated string. Each link's text sits inside a string annotation tag and is colored
 * with LinkColor. The click handler finds which tag covers the tapped character, sends an
 * analytics event carrying the form type's tracking name, then opens the matching URL with the
 * current locale's language appended.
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
import app.common2.isSpaceSeparated
import app.common2.openWebPage
import app.locale.AppLocale
import app.tracking.analyticsEvent
import app.tracking.compose.LocalAnalyticsTracker
import app.ui.LinkColor
import app.ui.SecondaryTextColor
import app.ui.currentLocale
import app.ui.footnote
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import geolocation.picker.ShippingFormStrings

/**
 * formType is used only for the formType property of the two analytics events.
 */
@Composable
fun LineManMessengerTermsAndPolicy(
    modifier: Modifier = Modifier,
    formType: FormAction,
) {
    // The context serves both to read string resources and to open the web pages.
    val context = LocalContext.current
    // The locale decides the spacing and periods and supplies the language code appended to both
    // URLs.
    val locale = AppLocale.currentLocale()
    // May be null, in which case both links still open but no event is tracked.
    val tracker = LocalAnalyticsTracker.current

    Surface(
        modifier = modifier,
        color = Color.e(),
    ) {
        // Languages written without spaces between words also skip the extra space and period.
        val annotatedString = buildAnnotatedString {
            append(context.getString(ShippingFormStrings.termsOfUsePrefix))
            if (locale.isSpaceSeparated()) append(" ")
            // The annotation value stays empty because onClick only checks the tag, which marks
            // the range from here to the matching pop.
            pushStringAnnotation(tag = "termsOfUseLinkTag", annotation = "")
            withStyle(
                style = SpanStyle(
                    color = LinkColor,
                ),
            ) {
                append(context.getString(ShippingFormStrings.termsOfUseLink))
            }
            // Closes the terms annotation; without it the tag range would run over the rest of the
            // text, privacy link included.
            pop()
            if (locale.isSpaceSeparated()) append(".")
            // Appended for every locale, so the two sentences are always separated.
            append(" ")
            append(context.getString(ShippingFormStrings.privacyPolicyPrefix))
            if (locale.isSpaceSeparated()) append(" ")
            pushStringAnnotation(tag = "privacyPolicyLinkTag", annotation = "")
            withStyle(
                style = SpanStyle(
                    color = LinkColor,
                ),
            ) {
                append(context.getString(ShippingFormStrings.privacyPolicyLink))
            }
            pop()
            if (locale.isSpaceSeparated()) append(".")
        }
        // onClick gets the character offset of the tap, and each lookup asks for annotations
        // covering just that offset. Taps on prefix text match neither tag and do nothing.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.footnote.copy(
                color = SecondaryTextColor,
            ),
            onClick = {
                annotatedString.getStringAnnotations("termsOfUseLinkTag", it, it)
                    .firstOrNull()
                    ?.let {
                        tracker?.track(
                            analyticsEvent(
                                "myshop-settings-shipping_settings_form",
                                "delivery_terms_of_use",
                                "formType" to formType.trackingName(),
                            ),
                        )
                        // The language code is appended with no separator, e.g. language "th"
                        // gives the URL string followed directly by "th".
                        context.openWebPage(context.getString(ShippingFormStrings.termsOfUseUrl) + locale.getLanguage())
                    }

                annotatedString.getStringAnnotations("privacyPolicyLinkTag", it, it)
                    .firstOrNull()
                    ?.let {
                        tracker?.track(
                            analyticsEvent(
                                "myshop-settings-shipping_settings_form",
                                "lm_privacy_policy",
                                "formType" to formType.trackingName(),
                            ),
                        )
                        // Built the same way as the terms URL, from the privacy policy URL string
                        // plus the language code.
                        context.openWebPage(context.getString(ShippingFormStrings.privacyPolicyUrl) + locale.getLanguage())
                    }
            },
        )
    }
}
