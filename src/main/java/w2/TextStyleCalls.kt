package w2

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import s0.colorArg
import s0.unitArg

/**
 * TextStyle's constructor in its decompiled `$default` form (24 values, then the mask of those left at their
 * defaults). Colours and sizes come raw or as their Compose types; a raw 0 or null stands for unspecified.
 */
fun t0_2(
    color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Any?, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Any?, textDecoration: TextDecoration?, shadow: Any?, drawStyle: Any?, textAlign: Any?, textDirection: Any?,
    lineHeight: Any?, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?,
    textMotion: Any?, mask: Int, marker: Any?,
): TextStyle = TextStyle(
    color = colorArg(color.takeUnless { it == 0L }, mask and 1 != 0),
    fontSize = unitArg(fontSize, mask and 2 != 0),
    fontWeight = fontWeight,
    fontStyle = fontStyle as? FontStyle,
    fontSynthesis = fontSynthesis as? FontSynthesis,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = unitArg(letterSpacing, mask and 128 != 0),
    baselineShift = baselineShift as? BaselineShift,
    textGeometricTransform = textGeometricTransform as? TextGeometricTransform,
    localeList = localeList as? LocaleList,
    background = colorArg(background.takeUnless { it == 0L }, mask and 2048 != 0),
    textDecoration = textDecoration,
    shadow = shadow as? Shadow,
    textAlign = textAlign as? TextAlign ?: TextAlign.Unspecified,
    textDirection = textDirection as? TextDirection ?: TextDirection.Unspecified,
    lineHeight = unitArg(lineHeight, false),
    textIndent = textIndent as? TextIndent,
    platformStyle = platformStyle as? PlatformTextStyle,
    lineHeightStyle = lineHeightStyle as? LineHeightStyle,
    lineBreak = lineBreak as? LineBreak ?: LineBreak.Unspecified,
    hyphens = hyphens as? Hyphens ?: Hyphens.Unspecified,
)
