/*
 * The entity's quick filter tag under this package's name; no conversion happens.
 */
package quickfilter

typealias QuickFilterTag = entity.QuickFilterTag
