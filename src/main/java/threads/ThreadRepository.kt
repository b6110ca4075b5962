/*
 * Exposes domain.ThreadRepository in this package under the same name.
 */
package threads

typealias ThreadRepository = domain.ThreadRepository
