package s0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import h3.t_2
import k3.textUnitOf

// material3's Text and Icon under their short names, in the decompiled form: values such as Color
// come raw, the composer is handed over, and `default` marks the parameters left at their defaults.

private fun Int.bit(i: Int) = this and (1 shl i) != 0

private fun colorOf(raw: Long): Color = Color(raw.toULong())

/** A colour given raw (Long) or as a Color; Unspecified when its default bit is set. */
internal fun colorArg(value: Any?, default: Boolean): Color =
    if (default || value == null) Color.Unspecified else value as? Color ?: colorOf(value as Long)

internal fun unitArg(value: Any?, default: Boolean): TextUnit =
    if (default || value == null) TextUnit.Unspecified else value as? TextUnit ?: textUnitOf(value as Long)

internal fun overflowArg(value: Any?, default: Boolean): TextOverflow =
    if (default || value == null) TextOverflow.Clip else value as? TextOverflow ?: t_2.of(value as Int)

/**
 * TextKt: b is Text(String), c is Text(AnnotatedString), a is ProvideTextStyle. Colour, sizes and
 * overflow come raw or as their Compose types; `default` marks the parameters left at their defaults.
 */
object z3_2 {
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer?, changed: Int, changed1: Int,
        default: Int,
    ) = c(
        AnnotatedString(text), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, onTextLayout, style, composer!!, changed, changed1,
        (default and 0x7FFF) or (1 shl 15) or ((default shr 15) and 3 shl 16),
    )

    /** Text with only its text, in the form that the top-selling products' title and empty-state lambdas call. */
    fun b(text: String, composer: Composer) = composer.call { Text(text) }

    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.call {
        Text(
            text, if (default.bit(1)) Modifier else modifier ?: Modifier, colorArg(color, default.bit(2)),
            unitArg(fontSize, default.bit(3)), fontStyle, fontWeight, fontFamily, unitArg(letterSpacing, default.bit(7)),
            textDecoration, textAlign, unitArg(lineHeight, default.bit(10)), overflowArg(overflow, default.bit(11)),
            default.bit(12) || softWrap, if (default.bit(13)) Int.MAX_VALUE else maxLines, if (default.bit(14)) 1 else minLines,
            if (default.bit(15) || inlineContent == null) emptyMap() else inlineContent, onTextLayout ?: {},
            if (default.bit(17) || style == null) LocalTextStyle.current else style,
        )
    }

    /** Text(AnnotatedString) in the form with a font synthesis after the inline content, left to the style. */
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, fontSynthesis: Any?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = c(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1,
        (default and 0xFFFF) or ((default shr 17) and 3 shl 16),
    )

    fun a(style: TextStyle, content: Any, composer: Composer, changed: Int) = composer.call {
        ProvideTextStyle(style) { invokeContent(content) }
    }

    /** ProvideTextStyle in the source form. */
    @Composable
    fun a(style: TextStyle, content: @Composable () -> Unit) = ProvideTextStyle(style, content)
}

/** Icon: a takes a Painter, b an ImageVector; the tint comes raw or as a Color. */
object o1_2 {
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            Icon(painter, contentDescription, if (default.bit(2)) Modifier else modifier ?: Modifier, tintOf(tint, default))
        }

    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            Icon(imageVector, contentDescription, if (default.bit(2)) Modifier else modifier ?: Modifier, tintOf(tint, default))
        }

    @Composable
    private fun tintOf(tint: Any?, default: Int): Color =
        if (default.bit(3)) androidx.compose.material3.LocalContentColor.current else colorArg(tint, false)
}

/** Invokes a content lambda of the decompiled form, `(Composer, Int) -> Unit`. */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun invokeContent(content: Any) {
    (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
}
