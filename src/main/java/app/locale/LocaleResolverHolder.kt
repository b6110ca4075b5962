/*
 * Creates the shared resolver once, on first access of this object.
 */
package app.locale

object LocaleResolverHolder {
    val resolver: LocaleResolver = LocaleResolverFactory.create()
}
