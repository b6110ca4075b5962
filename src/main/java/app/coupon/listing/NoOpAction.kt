/*
 * Empty press action for the search icon, which SearchToolbarField shows while the query is blank.
 */
package app.coupon.listing

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
