/*
 * Exposes entity.QuickFilterTag in this package under the same name.
 */
package thread.quickfilter.entity

typealias QuickFilterTag = entity.QuickFilterTag
