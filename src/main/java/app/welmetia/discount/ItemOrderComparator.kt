package app.welmetia.discount

import app.form.EditableItem

/**
 * Orders editable items by ascending sequence, using compareValues.
 */
class ItemOrderComparator : Comparator<EditableItem> {
    override fun compare(
        a: EditableItem,
        b: EditableItem,
    ) = compareValues(a.sequence, b.sequence)
}
