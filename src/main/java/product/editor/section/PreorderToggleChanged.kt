/*
 * Handles the preorder switch by opening the showcase on the first switch-on, flipping the form's
 * preorder option, clearing its option error and then scheduling a delayed focus on the preorder
 * fields.
 */
package product.editor.section

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.form.ProductFormField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import productform.ProductForm
import app.route2.ProductRoute

internal class PreorderToggleChanged(
  private val navController: NavController,
  private val form: ProductForm,
  private val coroutineScope: CoroutineScope,
  private val preorderFirstTime: MutableState<Boolean>,
  private val focusRequester: FocusRequester,
) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    onToggle(p1)
  }

  fun onToggle(value: Boolean) {
        // The showcase is opened only the first time preorder is switched on
        if(value){
          if(!preorderFirstTime.value) {
            navController.navigate(ProductRoute.PreorderRoute.ShowcaseRoute.route)
            // Set after navigating so that every later switch-on skips the showcase.
            preorderFirstTime.value = true
          }
        }
        // The new option depends only on the current state, not on the switch value: NoPreorder
        // becomes EnabledByDate and any other option becomes NoPreorder.
        form.setPreorderOption(
          if(form.preorderOptionState == PreorderOption.NoPreorder) PreorderOption.EnabledByDate
          else PreorderOption.NoPreorder)
        form.optionValidator.remove(ProductFormField.Section.Preorder.Option)
        // DelayedFocusRequest waits one frame and then re-checks the option, so switching preorder
        // off never moves focus.
        coroutineScope.launch { DelayedFocusRequest(form, focusRequester) }
      }
    }
