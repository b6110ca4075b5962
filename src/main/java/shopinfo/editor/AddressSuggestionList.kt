/*
 * Builds one dropdown menu item per suggested address. Each call gets an address and a flag word,
 * folds in whether the address changed, and then either skips or emits a DropdownMenuItem. The
 * item's content is DistrictSuggestionText, and its click runs ApplyAddressSuggestionAction with
 * the same address, form state, focus manager and dropdown flag.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoForm
import app.ui.component.DropdownMenuItem
import com.linecorp.renvizo.core.model.ThailandAddress
import androidx.compose.ui.focus.FocusManager

private class AddressSuggestionList(
  private val formState: State<ShopInfoForm>,
  private val viewModel: ShopInfoEditorViewModel,
  private val focusManager: FocusManager,
  private val districtOpen: MutableState<Boolean>
) : (ThailandAddress, Composer, Int) -> Unit {
  override fun invoke(
    it: ThailandAddress,
    composer: Composer,
    flags: Int,
  ) {
    var changed = flags
    // Record whether the address argument changed since the last composition
    if (changed and 0xe == 0) {
      changed = changed or if (composer.changed(it)) 4 else 2
    }
    // With incoming flags 16 and an unchanged address the word becomes 18, which masks with 0x5b
    // to 18 and allows skipping; a changed address gives 20, which masks to 16, so the item is
    // rebuilt.
    if (changed and 0x5b == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          719274752,
          changed,
          -1,
          "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:526)"
        )
      }
      // The row content is remembered under the same key DistrictSuggestionText uses for its trace
      // event, while the click action is created anew on each pass and holds the current address.
      DropdownMenuItem(
        rememberComposableLambda(-902404400, true, DistrictSuggestionText(it, formState), composer, 54),
        onClick = ApplyAddressSuggestionAction(viewModel, it, focusManager, formState, districtOpen),
        modifier = null,
        contentPadding = null,
        leadingIcon = null,
        enabled = false,
        colors = null,
        interactionSource = null,
        trailingIcon = null,
        composer = composer,
        changed = 6,
        default = 508
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
