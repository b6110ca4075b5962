/*
 * Reports whether an item list is empty, treating a null list the same as one with no elements.
 */
package app.coupon.picker

import com.linecorp.renvizo.core.model.coupon.ApplicableOption

internal object EmptyItemsPredicate : Function1<List<ApplicableOption.Item<*>>?, Boolean> {
    override fun invoke(items: List<ApplicableOption.Item<*>>?): Boolean {
        return items == null || items.isEmpty()
    }
}
