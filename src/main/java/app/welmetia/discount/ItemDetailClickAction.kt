package app.welmetia.discount

import androidx.navigation.NavController
import app.form.EditableItem
import app.welmetia.EditorRoute

/**
 * Lambda class that opens the discount editor for the item's variant.
 */
internal class ItemDetailClickAction(
    private val navController: NavController,
    private val item: EditableItem,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            EditorRoute.DiscountVariantEditorBottomSheet(item.id, item.variants.first().id).route,
        )
    }
}
