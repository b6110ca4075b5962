/*
 * Handles each edit of the postal code field: it sends the current form, with the new code
 * applied, to the view model's address filtering and then clears postal code errors.
 */
package shopinfo.editor

import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import kotlin.jvm.functions.Function1

internal class PostCodeChangeHandler(
    private val viewModel: ShopInfoEditorViewModel,
    private val formState: State<ShopInfoForm>,
) : Function1<String, Unit> {

    override fun invoke(newPostCode: String) {
        onPostCodeChanged(newPostCode)
    }

    private fun onPostCodeChanged(newPostCode: String) {
        // copy builds a new form, so formState is not modified here and every other field keeps
        // its current value.
        viewModel.applyAddressFilters(
            formState.value.copy(postalCode = newPostCode)
        )
        viewModel.clearFieldErrors(ShopInfoField.PostCode)
    }

}
