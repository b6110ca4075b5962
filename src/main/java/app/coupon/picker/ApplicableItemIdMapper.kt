/*
 * Maps any applicable option item to its id, returned untyped as Any.
 */
package app.coupon.picker

import com.linecorp.renvizo.core.model.coupon.ApplicableOption

internal object ApplicableItemIdMapper : Function1<ApplicableOption.Item<*>, Any> {
    override fun invoke(item: ApplicableOption.Item<*>): Any {
        return item.id
    }
}
