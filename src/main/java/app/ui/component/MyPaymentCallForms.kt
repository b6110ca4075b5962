package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The call-to-action dialog in the MyPayment dialogs' order: modifier first, then title, message and
 * the actions. The message is nullable here only so that calls naming every argument keep resolving
 * to the kit's form.
 */
@Composable
fun CallToActionDialogContent(
    modifier: Modifier,
    title: @Composable () -> Unit,
    message: (@Composable () -> Unit)?,
    cta: @Composable CtaColumnScope.() -> Unit,
) = CallToActionDialogContent(title = title, message = { message?.invoke() }, modifier = modifier, cta = cta)

/** The same with the action named callToAction, as the MyPayment error dialogs call it (by name: modifier last, so no trailing lambda reaches this form). */
@Composable
@JvmName("CallToActionDialogContentWithCallToAction")
fun CallToActionDialogContent(
    callToAction: @Composable CtaColumnScope.() -> Unit,
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = CallToActionDialogContent(title = title, message = message, modifier = modifier, cta = callToAction)

/** The kit's button with its label named text (the MyPayment error dialogs); text comes before modifier so that a trailing lambda keeps the kit's form. */
@Composable
fun Button(onClick: () -> Unit, text: @Composable () -> Unit, modifier: Modifier = Modifier) =
    Button(onClick = onClick, modifier = modifier) { text() }

/**
 * The notice banner as the MyPayment enforcement banners call it: the severity's icon and colours, a message told its
 * line count (a CtaSpacerHolder), the action (its guide text and button) under the message, and an optional dismiss
 * button at the end of the row.
 */
@Composable
fun NoticeBanner(
    title: @Composable NoticeBannerScope.() -> Unit,
    message: @Composable CtaSpacerHolder.() -> Unit,
    severity: Severity,
    modifier: Modifier = Modifier,
    button: @Composable ColumnScope.() -> Unit,
    dismissButton: (@Composable NoticeBannerScope.() -> Unit)? = null,
) {
    val spacing = remember { CtaSpacerHolder() }
    val iconId = if (severity == Severity.Error) app.R.drawable.ic_error else app.R.drawable.ic_notice_icon
    NoticeBanner(
        icon = { Icon(painterResource(iconId), contentDescription = null) },
        title = title,
        modifier = modifier,
        message = {
            spacing.message()
            button()
        },
        type = severity,
        button = dismissButton,
    )
}

/** The spinner in its light colour (white, over the form's dark loading overlay) when [isLight], as the verification form's singletons call it. */
@Composable
fun CircularProgressIndicator(isLight: Boolean, modifier: Modifier = Modifier) =
    if (isLight) androidx.compose.material3.CircularProgressIndicator(modifier, color = androidx.compose.ui.graphics.Color.White) else CircularProgressIndicator(modifier)

/** The app bar's icon button with its label named text and one of the app bar's action icons (the MyPayment form's contact button). */
@Composable
fun AndroidNavIconButton(text: String, onClick: () -> Unit, icon: ui.ActionIcon, modifier: Modifier = Modifier) =
    AndroidNavIconButton(label = text, modifier = modifier, onClick = onClick) { Icon(painterResource(icon.drawable), contentDescription = it) }

/** The notice banner with a title and a description, as the payout editor calls it (it passes no close action). */
@Composable
fun NoticeBanner(title: @Composable () -> Unit, onClose: (() -> Unit)?, description: @Composable () -> Unit, severity: Severity) =
    NoticeBanner(
        icon = { Icon(painterResource(app.R.drawable.ic_notice_icon), contentDescription = null) },
        title = { title() },
        message = { description() },
        type = severity,
    )

/** A form's predefined notice (each resubmission's warning), as the general info editor shows it. */
@Composable
fun NoticeBanner(message: com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm.FormBannerMessage) =
    app.mypayment.form.PredefinedFormNoticeBanner(message)

/** The app bar with its actions as `trailingActions` (the contact person editor). */
@Composable
fun MyShopAppBar(
    title: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    trailingActions: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?,
) = MyShopAppBar(title = title, navigationIcon = navigationIcon, actions = trailingActions ?: {})

/** The app bar's text button with its icon before its text. */
@Composable
fun NavTextButton(text: String, onClick: () -> Unit, icon: @Composable () -> Unit) =
    androidx.compose.material.TextButton(onClick = onClick) {
        icon()
        androidx.compose.material.Text(text)
    }

/** The notice card without an icon of its own when [icon] is null. */
@Composable
fun NoticeBannerCard(
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    icon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)?,
    severity: Severity,
) = NoticeBannerCard(icon ?: {}, title, modifier, message = content, type = severity)

/** The notice card in the decompiled call form of the form graph's address notices: icon, title, modifier, message,
 *  severity and button (nulls for their defaults), the slots as composable lambda objects. */
@Suppress("UNUSED_PARAMETER")
fun NoticeBannerCard(
    icon: Function2<androidx.compose.runtime.Composer, Int, Unit>, title: Any?, modifier: Modifier?,
    message: Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit>?, type: Severity, button: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    NoticeBannerCard(
        icon = { icon(androidx.compose.runtime.currentComposer, 0) }, title = null, modifier = modifier ?: Modifier,
        message = message?.let { content -> { content(this, androidx.compose.runtime.currentComposer, 0) } }, type = type,
    )
}
