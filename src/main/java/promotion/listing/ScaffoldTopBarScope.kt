/*
 * Stateless singleton used as the receiver for scaffold top-bar content.
 */
package promotion.listing

object ScaffoldTopBarScope
