package app.welmetia

import promotion.PromotionField

sealed class EditorRoute(val route: String) {
    data object InfoStep: EditorRoute("welmetia/editor/info")
    data object TimeSlotBottomSheet: EditorRoute("welmetia/editor/info/timeslot")
    data object DiscountStep: EditorRoute("welmetia/editor/discount")
    data object ConfirmLeaveDialog: EditorRoute("welmetia/editor/confirm-leave")
    data object ProductPickerStep: EditorRoute("welmetia/editor/product-picker")
    data object ProductAlreadyInPromotionConflictErrorDialog : EditorRoute("welmetia/editor/error/productalreadyinpromotion")
    data object PromotionTimeSlotConflictErrorDialog : EditorRoute("welmetia/editor/error/timeslotconflict")

    /**
     * A variant is addressed by both ids in the path, for example (5, 9) gives
     * "welmetia/editor/discount/5/9".
     */
    data class DiscountVariantEditorBottomSheet(
        val productId: Long,
        val productSnapshotId: Long
    ): EditorRoute("welmetia/editor/discount/$productId/$productSnapshotId") {
        companion object
    }

    data class DeleteProductVariantBottomSheet(
        val productId: Long,
        val productSnapshotId: Long
    ): EditorRoute("welmetia/editor/discount/$productId/$productSnapshotId/delete") {
        companion object
    }

    /**
     * Carries only the product id, for example 5 gives "welmetia/editor/discount/5/delete".
     */
    data class DeleteProductBottomSheet(val productId: Long): EditorRoute("welmetia/editor/discount/$productId/delete") {
        companion object
    }

    // A new promotion has no id yet, so -1 stands in for it.
    data object Create : PromotionEditorRoute(promotionId = -1L)
    class EditPromotionRoute(promotionId: Long) : PromotionEditorRoute(promotionId = promotionId, isDuplicating = false)

    /**
     * Builds the concrete form of ROUTE, for example id 42 gives
     * "welmetia/42/editor?duplication=false", and Create gives
     * "welmetia/-1/editor?duplication=false".
     */
    open class PromotionEditorRoute(promotionId: Long, isDuplicating: Boolean = false) : EditorRoute("welmetia/$promotionId/editor?duplication=$isDuplicating") {
        companion object {
            /**
             * Placeholder pattern with the same shape as the concrete routes built from
             * promotionId and isDuplicating.
             */
            const val ROUTE = "welmetia/{promotionId}/editor?duplication={duplication}"
        }
    }

    data object OrderingPresetsBottomSheet : EditorRoute(route = "welmetia/editor/discount/ordering/preset")
    data object ManualReorderingScreen : EditorRoute(route = "welmetia/editor/discount/ordering/manual")

    /** The pause-before-editing dialog's targets: their toString is the dialog's target argument. */
    data object AddProducts : EditorRoute(route = "welmetia/editor/product-picker") { override fun toString() = "product" }
    data object EditDiscount : EditorRoute(route = "welmetia/editor/discount") { override fun toString() = "discount" }

    /**
     * The route segment is the attribute's toString() value.
     */
    data class ApplyToAllBottomSheet(
        val attribute: PromotionField.RuleType
    ) : EditorRoute(route = "welmetia/editor/discount/applytoall/$attribute") {
        companion object
    }

    data object ApplyToAllAttributeBottomSheet : EditorRoute(route = "welmetia/editor/discount/applytoall")

    companion object {
        /** The manual reordering screen under the name the discount step's sort action opens it by. */
        val SortManualBottomSheet: EditorRoute get() = ManualReorderingScreen
    }
}

/** The route in the getter form that the editor's decompiled navigation calls. */
fun EditorRoute.getRoute(): String = route
