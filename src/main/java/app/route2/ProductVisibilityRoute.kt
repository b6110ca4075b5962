/*
 * Singleton ProductRoute2 destination built from visibility; toString gives ProductVisibility.
 */
package app.route2

data object ProductVisibilityRoute : ProductRoute2("visibility") {
    override fun toString(): String {
        return "ProductVisibility"
    }
}
