package w2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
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
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = unitArg(letterSpacing, mask and 128 != 0),
    background = colorArg(background.takeUnless { it == 0L }, mask and 2048 != 0),
    textDecoration = textDecoration,
    textAlign = textAlign as? TextAlign ?: TextAlign.Unspecified,
    lineHeight = unitArg(lineHeight, false),
)
