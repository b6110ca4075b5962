/*
 * Draws the value from count.getBaseStock() as text formatted by integerFormat, coloured by
 * onHandQuantityPositivityColor and shown or hidden through applyVisibility.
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
import app.inventory.color.onHandQuantityPositivityColor
import app.ui.AppColors
import app.ui.applyVisibility
import kotlin.jvm.internal.Lambda

/**
 * Here isSubmitting comes before isSubmitEnabled, the reverse of AvailableCountText. Both are
 * State<Boolean>, so a swapped call still compiles.
 */
internal class InStockCountText(
  private val count: State<Long?>,
  private val isSubmitting: State<Boolean>,
  private val isSubmitEnabled: State<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val composer = p0
    val changed = p1
    if (((changed and 11) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Tracing start and end are each guarded by isTraceInProgress(), so with tracing off neither
    // trace call is made.
    if (isTraceInProgress()) {
      traceEventStart(-425873105, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:472)")
    }
    composer.call {
      // Re-formatted only when the base stock changes; a null value shows ten spaces.
      val text = remember(count.getBaseStock()) { count.getBaseStock()?.let { integerFormat.format(it) } ?: " ".repeat(10) }
      // The base colour is palette colour 1 when submitting is enabled and palette colour 3
      // otherwise, and it is passed with the stock to the colour function.
      androidx.compose.material3.Text(
        text = text,
        modifier = Modifier.applyVisibility(isSubmitting.isSubmitting()),
        color = onHandQuantityPositivityColor(count.getBaseStock(), if (isSubmitEnabled.isSubmitEnabled()) AppColors.getPaletteColor1() else AppColors.getPaletteColor3()).value,
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
