/*
 * Renders one address suggestion: the address's autocomplete name, with the slice matching the
 * district typed into the form drawn in a palette colour. The composer calls invoke with a changed
 * bitmask. The body either skips to the end of its group or emits a padded Text built from the
 * address and the current form state. When tracing is on, that work is wrapped in trace events.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.shopinfo.ShopInfoForm
import app.ui.AppColors
import com.linecorp.renvizo.core.model.ThailandAddress
import s0.Text
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Holds the row's address and the form state; the form is read only when invoke runs, so the
 * highlight follows the latest typed district.
 */
internal class DistrictSuggestionText(private val address: ThailandAddress, private val formState: State<ShopInfoForm>) :
  (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // When the masked flags equal 2 and the composer reports it may skip, the earlier output is
    // kept and nothing below runs.
    if (changed and 0xb == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Start and end sit behind the same tracing check, so a section is only opened when it will
      // also be closed.
      if (isTraceInProgress()) {
        traceEventStart(
          -902404400,
          changed,
          -1,
          "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:543)"
        )
      }
      Text(
        buildAnnotatedString {
          append(address.autocompleteName)
          // Highlight the part of the suggestion that matches the typed text
          val start = address.findDistrictNameRange(formState.unwrapEditState.district)
          // A negative index leaves the row unstyled; otherwise the span starts at the index and
          // covers as many characters as the typed district, so a match at 4 for typed text of
          // length 3 colours characters 4, 5 and 6 (end 7 is exclusive).
          if (start >= 0) {
            addStyle(
              SpanStyle(color = AppColors.paletteColor1),
              start,
              formState.unwrapEditState.district.length + start
            )
          }
        },
        modifier = Modifier.padding(12.dp),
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
        changed = 48,
        changed1 = 0,
        default = 524284
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
