/*
 * Draws the error message under the district text field: it takes the errors state, passes its
 * unwrapCategoryList to errorMessages and shows the result in a Text spanning the full width.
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
 * No skip check is made, so the Text is emitted on every call with the list as it stands at that
 * moment.
 */
private class DistrictFieldContent(private val errors: State<List<Error>>) : (BannerVisibilityScope, Composer, Int) -> Unit {
  override fun invoke(
    formTextField: BannerVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    // The trace section opened here is closed after the Text by the matching traceEventEnd under
    // the same check.
    if (isTraceInProgress()) {
      traceEventStart(
        -1408367213,
        changed,
        -1,
        "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:373)"
      )
    }
    Text(
      errorMessages(errors.unwrapCategoryList, composer, 8),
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
