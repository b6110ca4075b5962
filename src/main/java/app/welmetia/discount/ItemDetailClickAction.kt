package app.welmetia.discount

import androidx.navigation.NavController
import androidx.navigation.i0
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
        NavController.i0(
            navController,
            EditorRoute.DiscountVariantEditorBottomSheet(item.id, item.variants.first().id).route,
            null,
            null,
            6,
            null,
        )
    }
}
