/*
 * Declares an internal object in the listing package that has no members.
 */
package app.inventory.listing

internal object Defaults
