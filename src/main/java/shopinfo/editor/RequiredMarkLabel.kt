/*
 * Renders a form label ending in a coloured asterisk. On each call it skips when the flags and
 * composer allow it. Otherwise it reads the label string through the held Context, appends a "*"
 * styled with paletteColor35 and shows the result in a Text. When tracing is active, that work is
 * wrapped in trace events.
 */
package shopinfo.editor

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.shop.info.ShopInfoEditorStrings
import app.ui.AppColors
import s0.Text
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

private class RequiredMarkLabel(private val context: Context) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Masked flags of 2 with a skipping composer mean the earlier label is reused and the string
    // resource is not looked up again.
    if (changed and 0xb == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -2025186865,
          changed,
          -1,
          "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:500)"
        )
      }
      // Field label followed by a styled "*" marking it as required
      val label = buildAnnotatedString {
        append(context.getString(ShopInfoEditorStrings.requiredFieldLabel))
        // withStyle applies the span only to text appended inside its block, so the label keeps
        // the default colour and only the asterisk is coloured.
        withStyle(SpanStyle(color = AppColors.paletteColor35)) {
          append("*")
        }
      }
      Text(
        label,
        modifier = null,
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 0,
        minLines = 0,
        inlineContent = null,
        fontSynthesis = null,
        onTextLayout = null,
        style = null,
        composer = composer,
        changed = 0,
        changed1 = 0,
        default = 524286
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
