package app.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The call-to-action dialog in the forms that the shipping and shipment dialogs name its slots (the parameters stand
// in differing orders, since the kit's other forms take the same slot types).

/** Its title named label, its body hint and its actions ctaContent (the shipments' barcode dialogs). */
@Composable
@JvmName("CallToActionDialogContentWithCta")
fun CallToActionDialogContent(
    label: @Composable () -> Unit,
    hint: @Composable () -> Unit,
    ctaContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) = CallToActionDialogContent(modifier = modifier, title = label, buttons = ctaContent, body = hint)

/** Its message and its label (the title), its actions last (the shipping method's delete dialog). */
@Composable
@JvmName("CallToActionDialogContentWithLabel")
fun CallToActionDialogContent(
    dialogMessage: @Composable () -> Unit,
    callToActionLabel: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = CallToActionDialogContent(modifier = modifier, title = callToActionLabel, buttons = content, body = dialogMessage)

/** Its body given as text and its actions as actionsContent (the cannot-edit dialog). */
@Composable
@JvmName("CallToActionDialogContentWithText")
fun CallToActionDialogContent(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    actionsContent: @Composable ColumnScope.() -> Unit,
) = CallToActionDialogContent(modifier = modifier, title = title, buttons = actionsContent, body = text)

/** The notice banner card under the names the Thai Post warning passes: its message as content, its severity. */
@Composable
fun NoticeBannerCard(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)?,
    severity: Severity,
) = NoticeBannerCard(icon, title, modifier, message = content, type = severity)

/** The notice banner under the names the Thai Post banners pass: its message (with an action) as text, its severity. */
@Composable
fun NoticeBanner(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    severity: Severity,
) = NoticeBanner(icon, title, modifier, message = text, type = severity)

/** A text button whose label is given as its text. */
@Composable
fun TextButton(onClick: () -> Unit, text: @Composable ButtonScope.() -> Unit, style: ButtonStyle) =
    TextButton(onClick = onClick, style = style, content = text)

/** The dialog with its call-to-action column in the decompiled call form (the shipping form's error dialog): nulls and
 *  the text alignment's 0 stand for the defaults, the slots come as composable lambda objects. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun CallToActionDialogWithCta(
    modifier: Modifier?, contentAlignment: Alignment.Horizontal?, textAlign: Int, title: Any, subtitle: Any?, cta: Any,
    composer: Composer, changed: Int, default: Int,
) = CallToActionDialogWithCta(
    modifier = modifier ?: Modifier,
    contentAlignment = contentAlignment ?: Alignment.CenterHorizontally,
    title = { (title as (Composer, Int) -> Unit)(currentComposer, 0) },
    subtitle = (subtitle as ((Composer, Int) -> Unit)?)?.let { { it(currentComposer, 0) } },
    cta = { (cta as (CtaColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) },
)

/** A notice shown while [visible] (the shipping form's company notices), fading in and out. */
@Composable
fun NoticeBanner(visible: Boolean, content: @Composable () -> Unit) =
    androidx.compose.animation.AnimatedVisibility(visible = visible) { content() }

/** Its image over the title, its actions as content and no body (the print preview's failure dialog). */
@Composable
@JvmName("CallToActionDialogContentWithImage")
fun CallToActionDialogContent(
    image: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit, title: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit,
) = CallToActionDialogContent(
    title = { androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) { androidx.compose.foundation.layout.Box(content = image); title() } },
    buttons = content,
    body = {},
)

/** Its title as text, its actions as ctaButton and its body as textSupport (the location-off warning; the kit's other
 *  forms take the other orders of these slots). */
@Composable
@JvmName("CallToActionDialogContentWithSupport")
fun CallToActionDialogContent(
    text: @Composable () -> Unit,
    ctaButton: @Composable ColumnScope.() -> Unit,
    textSupport: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = CallToActionDialogContent(modifier = modifier, title = text, buttons = ctaButton, body = textSupport)

/** An outlined button whose label is given as its text. */
@Composable
fun OutlinedButton(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier) =
    OutlinedButton(onClick = onClick, modifier = modifier) { text() }
