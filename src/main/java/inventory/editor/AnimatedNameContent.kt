/*
 * Shows a product's variantLabel inside an animated block placed in a ColumnScope.
 * AnimatedNameContent builds a derived check from HasProductNameCheck and passes
 * ProductNameTextContent as the block's content, and all three read the same productResult state.
 * The block is shown while hasProductName.isSubmitting() is true or while the loaded item has a
 * label, and the text shows thirty spaces until a label exists.
 */
package inventory.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.inventory2.InventoryItem
import app.ui.applyVisibility
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import kotlin.jvm.internal.Lambda

internal class AnimatedNameContent(
  private val scope: ColumnScope,
  private val productResult: State<Result<InventoryItem>>,
  private val hasProductName: State<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val composer = p0
    val changed = p1
    // Masks changed with 11. A changed of 2 or 6 yields 2, and if the composer can skip, the body
    // is left out and the earlier output is kept. A changed of 0 or 3 runs the body.
    if (((changed and 11) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(927521044, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:442)")
    }
    composer.call {
    // Keyed on the loaded result, so a new derived state is built only when that value changes and
    // is reused on other recompositions.
    val isNameAvailable = remember(productResult.getLoadedResult()) { derivedStateOf(HasProductNameCheck(productResult)) }
    // Either condition alone shows the block, so while isSubmitting() is true the placeholder text
    // stays visible even with no label.
    scope.AnimatedVisibility(
      visible = hasProductName.isSubmitting() || isNameAvailable.value,
      content = rememberComposableLambda(324887020, true, ProductNameTextContent(productResult, hasProductName)) as @Composable AnimatedVisibilityScope.() -> Unit,
    )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

internal class ProductNameTextContent(
  private val productResult: State<Result<InventoryItem>>,
  private val hasProductName: State<Boolean>,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(p0: AnimatedVisibilityScope, p1: Composer, p2: Int) {
    val changed = p2
    if (isTraceInProgress()) {
      traceEventStart(324887020, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:448)")
    }
    // Blank placeholder keeps the text's size while the name is not loaded
    p1.call {
    // Recomputed only when the loaded item changes; no item or a null variantLabel gives thirty
    // spaces.
    val text = remember(productResult.getLoadedResult().getOrNull()) { productResult.getLoadedResult().getOrNull()?.variantLabel ?: " ".repeat(30) }
    androidx.compose.material3.Text(
      text = text,
      modifier = Modifier.applyVisibility(hasProductName.isSubmitting()),
    )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

internal class HasProductNameCheck(
  private val productResult: State<Result<InventoryItem>>,
) : Lambda<Boolean>(0), Function0<Boolean> {
  override fun invoke(): Boolean {
    // Returns true only for a Result.Success whose item has a non-null variantLabel; any other
    // result gives false.
    return if (productResult.getLoadedResult() is Result.Success) {
      productResult.getLoadedResult().getOrNull()?.variantLabel != null
    } else {
      false
    }
  }
}
