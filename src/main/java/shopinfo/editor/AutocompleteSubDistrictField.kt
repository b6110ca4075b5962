/*
 * Shows the error text for an autocomplete field: each call reads the error list held in the
 * state, turns it into a message through errorMessages and draws it in a full-width Text.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import error.Error
import error.errorMessages
import s0.Text
import threadSearchDao.BannerVisibilityScope

/**
 * Unlike the row renderers in this package, invoke has no skip branch, so every call emits the
 * Text and reads the errors again.
 */
private class AutocompleteSubDistrictField(private val errors: State<List<Error>>) :
  (BannerVisibilityScope, Composer, Int) -> Unit {
  override fun invoke(
    autocompleteFormTextField: BannerVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // Tracing start and end sit behind the same isTraceInProgress check, so a trace section is
    // opened only when it will also be closed.
    if (isTraceInProgress()) {
      traceEventStart(
        493355779,
        changed,
        -1,
        "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:514)"
      )
    }
    // unwrapMenuList is read from the state inside invoke, so a change to the error list reaches
    // this text on the next call.
    Text(
      errorMessages(errors.unwrapMenuList, composer, 8),
      modifier = Modifier.fillMaxWidth(),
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
      onTextLayout = null,
      style = null,
      composer = composer,
      changed = 48,
      changed1 = 0,
      default = 131068
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
