/*
 * A single () -> Unit instance whose invoke does nothing.
 */
package product.listing.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
