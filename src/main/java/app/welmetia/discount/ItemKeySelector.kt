package app.welmetia.discount

import app.form.PresetType

// The preset itself serves as the stable key of its list item.
internal object ItemKeySelector {
    /**
     * Index is ignored; enum entries are distinct, so keys never collide.
     */
    fun key(
        index: Int,
        item: PresetType,
    ): Any = item
}
