package product.editor.section

import androidx.compose.ui.focus.FocusRequester
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import kotlinx.coroutines.android.awaitFrame
import productform.ProductForm

// Waits one frame, then focuses the form if preorder is still switched on.
internal suspend fun DelayedFocusRequest(
  form: ProductForm,
  focusRequester: FocusRequester
) {
  // One frame lets the new option recompose the form before focus moves.
  awaitFrame()
  // Preorder may be switched off again within that frame, and then no focus is requested.
  if(form.preorderOptionState != PreorderOption.NoPreorder) {
    focusRequester.requestFocus()
  }
}
