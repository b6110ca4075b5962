package app.mypayment.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.NoticeBanner
import app.ui.component.NoticeBannerScope
import app.ui.component.Severity
import c0.AppBarScope

/** The kit's notice banner in the positional form that the form's predefined notice calls (its message on the slots' marker scope). */
@Composable
internal fun Banner(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier,
    message: @Composable AppBarScope.() -> Unit,
    type: Severity,
) = NoticeBanner(icon = icon, title = title, modifier = modifier, message = { BannerMessageScope.message() }, type = type)

private object BannerMessageScope : AppBarScope

/** The form's predefined notice for [banner], as the address editor shows its banner. */
@Composable
internal fun Banner(banner: com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm.FormBannerMessage) = PredefinedFormNoticeBanner(banner)
