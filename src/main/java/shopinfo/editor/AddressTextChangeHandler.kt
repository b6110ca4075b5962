/*
 * Stores each new address text in a copy of the current form through the view model, then reports
 * the Address field as changed, in that order.
 */
package shopinfo.editor

import androidx.compose.runtime.State
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import kotlin.jvm.internal.Lambda

internal class AddressTextChangeHandler(private val viewModel: ShopInfoEditorViewModel, private val state: State<ShopInfoForm>) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.updateForm(ShopInfoEditorScreen.unwrapEditState(state).copy(address = it))
        viewModel.onFieldChanged(ShopInfoField.Address)
    }
}
