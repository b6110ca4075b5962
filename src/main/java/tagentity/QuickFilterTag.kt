/*
 * Exposes entity.QuickFilterTag under the tagentity package as a type alias.
 */
package tagentity

typealias QuickFilterTag = entity.QuickFilterTag
