/*
 * Draws the value from count.getCurrentStock() as text formatted by integerFormat, coloured by
 * availableQuantityPositivityColor and shown or hidden through applyVisibility.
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
import app.inventory.color.availableQuantityPositivityColor
import app.ui.AppColors
import app.ui.applyVisibility
import kotlin.jvm.internal.Lambda

/**
 * isSubmitEnabled comes before isSubmitting here. Both are State<Boolean>, so a call site that
 * swaps them still compiles.
 */
internal class AvailableCountText(
  private val count: State<Long?>,
  private val isSubmitEnabled: State<Boolean>,
  private val isSubmitting: State<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val composer = p0
    val changed = p1
    if (((changed and 11) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(344725561, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:535)")
    }
    composer.call {
      // Re-formatted only when the stock value changes; a null value shows ten spaces instead of a
      // number.
      val text = remember(count.getCurrentStock()) { count.getCurrentStock()?.let { integerFormat.format(it) } ?: " ".repeat(10) }
      // The colour function gets the stock and a base colour, which is palette colour 1 when
      // submitting is enabled and palette colour 3 otherwise; only the value of its result is
      // used.
      androidx.compose.material3.Text(
        text = text,
        modifier = Modifier.applyVisibility(isSubmitting.isSubmitting()),
        color = availableQuantityPositivityColor(count.getCurrentStock(), if (isSubmitEnabled.isSubmitEnabled()) AppColors.getPaletteColor1() else AppColors.getPaletteColor3()).value,
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
