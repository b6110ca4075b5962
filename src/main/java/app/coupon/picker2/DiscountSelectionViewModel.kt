/*
 * Holds the discount picker's selection for one target: a capped map seeded from the starting
 * selection, and a route label chosen once from the target. It compares the current keys with the
 * starting keys.
 */
package app.coupon.picker2

import androidx.lifecycle.ViewModel
import app.common2.hasSymmetricDifference
import app.coupon3.applicableProductsSelectionRoute
import app.coupon3.applicableShippingsSelectionRoute
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget
import coupon.editor.GalvoLixState.EditingMode as EditorMode

class DiscountSelectionViewModel(
    private val channelId: String,
    private val mode: EditorMode,
    private val discountTarget: DiscountTarget,
    private val initialSelection: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
) : ViewModel() {

    private val label = when (discountTarget) {
        DiscountTarget.Product -> applicableProductsSelectionRoute(mode, discountTarget)
        DiscountTarget.Shipping -> applicableShippingsSelectionRoute(mode, discountTarget)
    }

    /**
     * A separate instance from initialSelection with the same cap, so the two can still be
     * compared later.
     */
    private val selection =
        CappedSnapshotMap(
            maxCount = initialSelection.maxCount,
            initial = initialSelection,
        )

    /**
     * Only the key sets are compared, so replacing an item under an existing key does not affect
     * the result.
     */
    fun isSelectionUnchanged() =
        initialSelection.keys hasSymmetricDifference selection.keys

    fun getSelection() = selection

    fun getLabel() = label
}
