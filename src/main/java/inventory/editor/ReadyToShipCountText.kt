/*
 * Draws the loaded item's readyToShip value as text formatted by integerFormat, hidden or shown
 * through applyVisibility with isSubmitting(); no colour rule is applied.
 */
package inventory.editor

import androidx.compose.runtime.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.common2.integerFormat
import app.inventory2.InventoryItem
import app.ui.applyVisibility
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import kotlin.jvm.internal.Lambda

internal class ReadyToShipCountText(
  private val productResult: State<Result<InventoryItem>>,
  private val isSubmitting: State<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val composer = p0
    val changed = p1
    // Skips the body when changed masked with 11 is 2 and the composer allows skipping; for
    // example, changed 6 gives 6 and 11 = 2.
    if (((changed and 11) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(-2145337881, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:510)")
    }
    composer.call {
      // Keyed on the whole loaded result, so any change to it re-formats the text. When
      // getOrNull() gives no item or readyToShip is null, ten spaces are shown.
      val text = remember(productResult.getLoadedResult()) { productResult.getLoadedResult().getOrNull()?.readyToShip?.let { integerFormat.format(it) } ?: " ".repeat(10) }
      androidx.compose.material3.Text(
        text = text,
        modifier = Modifier.applyVisibility(isSubmitting.isSubmitting()),
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
