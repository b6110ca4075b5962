package product.editor.form

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.res.stringResource
import announcement.model.launchMyShopOfficialAccount
import app.product.R
import app.product.form2.ProductForm
import app.product.form2.ProductForm.FormMode
import app.product.viewmodel.ProductEditorViewModel
import app.ui.component.NavTextButton

/**
 * The editor app bar's action, shown once the form has loaded: a new product's info icon opens the shop's official
 * account, an edited product's save button submits the form while it is valid.
 */
internal class AnimatedSubmitContent(
    private val form: ProductForm,
    private val context: Context,
    private val viewModel: ProductEditorViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        when (form.mode) {
            FormMode.Create -> IconButton(onClick = context::launchMyShopOfficialAccount) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
            FormMode.Edit -> NavTextButton(onClick = viewModel::submit, enabled = form.isValid()) {
                Text(stringResource(R.string.product_editor_save))
            }
        }
    }
}
