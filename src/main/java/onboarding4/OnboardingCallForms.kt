package onboarding4

import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import app.ui.component.AppBarNavScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.ui.component.CtaSpacerHolder
import app.ui.component.IntStateHolder
import app.ui.component.PaddingModifiers
import ui.form.FormStatus

// The wizard's decompiled slots' calls under their short names.

/** TextLayoutResult's line count. */
internal fun TextLayoutResult.o(): Int = lineCount

/** The app bar's icon padding on [modifier], called on the padding scope. */
internal fun PaddingModifiers.withContentPadding(modifier: Modifier): Modifier = with(this) { modifier.withContentPadding() }

/** The notice banner's message reports its line count to the banner's spacing. */
internal fun CtaSpacerHolder.onTextLayout(lineCount: Int) = setSpacing(lineCount)

/**
 * TextStyle's copy in its decompiled `$default` form: [style] with the values given (24, then the mask and a marker, as
 * w2.t0_2 takes them); a raw 0 or null keeps the style's own.
 */
internal fun TextStyle.Companion.e(
    style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Any?, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Any?, textDecoration: TextDecoration?, shadow: Any?, drawStyle: Any?, textAlign: Any?,
    textDirection: Any?, lineHeight: Any?, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?,
    hyphens: Any?, textMotion: Any?, mask: Int, marker: Any?,
): TextStyle = style.merge(
    w2.t0_2(
        color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
        textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign, textDirection, lineHeight,
        textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker,
    )
)

/** The checkbox label reports its line count. */
internal fun IntStateHolder.setCount(count: Int) = updateLineCount(count)

/** A step's status: done when [completed], else active when [current], else inactive. */
internal fun FormStatus.Companion.fromState(completed: Boolean, current: Boolean) = fromState(isSuccess = completed, isActive = current)

// The wizard's states as its decompiled content reads them: the steps, the completed ones, the current one.
internal fun <T> getSteps(wizardState: State<List<T>>): List<T> = wizardState.value
internal fun <T> stepListOf(wizardState: State<List<T>>): List<T> = wizardState.value
internal fun <T> currentStepOf(wizardState: State<T>): T = wizardState.value

/** TextOverflow.Ellipsis under its short name. */
internal fun TextOverflow.Companion.b() = TextOverflow.Ellipsis

/** The navigation icon's size inside its button. */
internal fun AppBarNavScope.iconModifier(modifier: Modifier): Modifier = modifier.size(24.dp)

/** The MyPayment form's notice banner for a message, as the wizard's MyPayment step shows it above the form. */
@androidx.compose.runtime.Composable
internal fun androidx.compose.animation.AnimatedVisibilityScope.NoticeBannerContent(message: String?) =
    with(com.linecorp.renvizo.feature.mypayment.presentation.form.BannerVisibilityContent(message)) { renderBannerVisibility() }

/** The button's icon spacer in the decompiled call form (the composer handed over). */
internal fun app.ui.component.ButtonRowScope.IconSpacer(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { IconSpacer() }

/** Color.White under its short name. */
internal fun androidx.compose.ui.graphics.Color.Companion.f() = androidx.compose.ui.graphics.Color.White
