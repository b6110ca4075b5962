package product.listing.ui

import com.linecorp.oaplus.core.model.Identifiable

/**
 * Maps Identifiable items to their IDs.
 */
object IdentifiableIdMapper : (Identifiable<Any>) -> Any {
    /**
     * Returns the id unchanged, so items sharing an id map equal.
     */
    override fun invoke(it: Identifiable<Any>): Any {
        return it.id
    }
}
