package app.shopinfo

/** Whether the [edit] differs from the [original] form that was loaded (nothing loaded or edited: no change). */
fun isFormChanged(edit: ShopInfoForm?, original: ShopInfoForm?): Boolean =
    edit != null && original != null && edit.isDifferent(original)
