/*
 * Draws a consent form as a stateless composable: the caller owns the accepted flag and the error
 * list, and each user action goes back through a callback parameter instead of changing state
 * here. The layout is one column. Its first child takes the spare height and holds the image,
 * followed by the title, the checkbox with its linked label, an optional error line and a
 * full-width submit button. The label is an annotated string, and its two tagged spans turn taps
 * into the terms-of-service and privacy-policy callbacks.
 */
package app.consent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.component.Button
import app.ui.component.Checkbox
import app.locale.d_2
import resources.R
import theme.AppFontFamily
import theme.LinkColor
import theme.TitleTextColor
import theme.errorText
import theme.languageOf
import util.needsTrailingPeriod

/**
 * Consent screen: an image, a title, a checkbox whose label links to the terms of service and
 * the privacy policy, the first entry of [errors] if there is one, and a submit button.
 */
@Composable
internal fun AcceptConsentScreen(
    modifier: Modifier = Modifier,
    accepted: Boolean,
    errors: List<String>,
    onAcceptanceChange: (Boolean) -> Unit,
    onNavigateToTermsOfService: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onSubmit: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        backgroundColor = Color.f(),
    ) { pv ->
        Column(
            modifier = Modifier
                .padding(pv)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.b(),
            horizontalAlignment = Alignment.g(),
        ) {
            // weight(1f) makes this inner column take whatever height is left after the title,
            // checkbox, error and button are measured. Those keep their natural size, and the
            // image area grows or shrinks with the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.b(),
                horizontalAlignment = Alignment.g(),
            ) {
                // The image is 80% of the column width and kept square by aspectRatio(1f). A null
                // contentDescription keeps it out of accessibility services, and crossfade fades
                // it in once loaded.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.consent_image)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .aspectRatio(1f),
                )
            }

            Text(
                text = stringResource(R.string.consent_title),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .align(Alignment.k()),
                color = TitleTextColor,
                fontSize = 14.sp,
                lineHeight = 22.sp,
            )

            Checkbox(
                content = {
                    val locale = remember { d_2.a() }
                    val text = buildAnnotatedString {
                        val linkStyle = SpanStyle(
                            color = LinkColor,
                            fontFamily = AppFontFamily,
                            fontWeight = FontWeight.a(),
                        )
                        // The order is prefix, space, terms link, space, conjunction, space,
                        // privacy link, then an optional period. Each push/pop pair wraps only the
                        // link text, so taps on the spaces or the conjunction match neither tag.
                        append(stringResource(R.string.consent_agreement_prefix) + " ")
                        // The annotation value is empty because onClick checks only the tag.
                        pushStringAnnotation("termsOfService", "")
                        withStyle(linkStyle) {
                            append(stringResource(R.string.consent_terms_of_service))
                        }
                        pop()
                        append(' ')
                        append(stringResource(R.string.consent_conjunction))
                        append(' ')
                        pushStringAnnotation("privacyPolicy", "")
                        withStyle(linkStyle) {
                            append(stringResource(R.string.consent_privacy_policy))
                        }
                        pop()
                        // The period is added only when needsTrailingPeriod returns true for the
                        // locale's language. It sits outside both annotations, so tapping it does
                        // nothing.
                        if (needsTrailingPeriod(languageOf(locale))) {
                            append(".")
                        }
                    }
                    ClickableText(
                        text = text,
                        style = LocalTextStyle.current,
                        onTextLayout = { tlr -> updateLineCount(tlr.lineCount) },
                        onClick = { offset ->
                            // Offsets inside an annotated link open the matching document.
                            if (text.getStringAnnotations("termsOfService", offset, offset).firstOrNull() != null) {
                                // Example: a tap on a character inside the terms text gives an
                                // offset whose range offset..offset overlaps only the
                                // termsOfService span, so only this callback runs. The spans never
                                // overlap, so at most one of the two independent ifs fires.
                                onNavigateToTermsOfService()
                            }
                            if (text.getStringAnnotations("privacyPolicy", offset, offset).firstOrNull() != null) {
                                onNavigateToPrivacyPolicy()
                            }
                        },
                    )
                },
                checked = accepted,
                onCheckedChange = onAcceptanceChange,
                modifier = Modifier.padding(top = 8.dp),
            )

            // Only the first error is shown. An empty list gives null, which hides the text.
            val error = errors.firstOrNull()
            AnimatedVisibility(
                visible = error != null,
                modifier = Modifier.align(Alignment.k()),
            ) {
                // The fallback "" keeps the text non-null while the exit animation still composes
                // this content after error has become null.
                Text(
                    text = error ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.errorText,
                )
            }

            // accepted is not passed to the button, so any check on acceptance must happen in
            // onSubmit.
            Button(
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            ) {
                Text(stringResource(R.string.consent_submit))
            }
        }
    }
}
