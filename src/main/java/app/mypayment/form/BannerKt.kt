/*
 * Turns a form banner message into a warning banner. The first overload resolves the message to
 * localized text through the message property below and wraps it in a Text lambda. It then hands
 * that lambda to the second overload. The second overload passes a notice icon, a null, the
 * caller's modifier, the content and Severity.Warning positionally to Banner.
 */
package app.mypayment.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mypayment.di.DrawableResources
import app.mypayment.di.StringResources
import app.mypayment.form.Banner
import app.ui.component.Severity
import c0.AppBarScope
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm.FormBannerMessage
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Reads message.message during composition, so the banner text follows the current locale's string
 * resources.
 */
@Composable
fun PredefinedFormNoticeBanner(
    message: FormBannerMessage,
    modifier: Modifier = Modifier
) {
    PredefinedFormNoticeBanner(
        modifier = modifier,
        message = {
            Text(text = message.message)
        },
    )
}

/**
 * The content lambda runs with an AppBarScope receiver, so callers can supply any composable, not
 * only plain text.
 */
@Composable
fun PredefinedFormNoticeBanner(
    modifier: Modifier = Modifier,
    message: @Composable AppBarScope.() -> Unit
) {
    Banner(
        { Icon(painterResource(DrawableResources.noticeIcon), null) },
        null,
        modifier,
        message,
        Severity.Warning,
    )
}

/**
 * Reads through stringResource, so it can only be called during composition. The when has no else
 * branch, so a new FormBannerMessage value will not compile until it is mapped here.
 */
@get:Composable
val FormBannerMessage.message: String
    get() = when (this) {
        FormBannerMessage.ResubmitApprovedDopaUnverified -> stringResource(StringResources.resubmitApprovedDopaUnverifiedMessage)
        FormBannerMessage.ResubmitBankAccount -> stringResource(StringResources.resubmitBankAccountMessage)
        FormBannerMessage.ResubmitDopa -> stringResource(StringResources.resubmitDopaMessage)
        FormBannerMessage.ResubmitInitialStatus -> stringResource(StringResources.resubmitInitialStatusMessage)
        FormBannerMessage.ResubmitShopIndividual -> stringResource(StringResources.resubmitShopIndividualMessage)
        FormBannerMessage.ResubmitShopJuristic -> stringResource(StringResources.resubmitShopJuristicMessage)
    }
