/*
 * Aliases logging.Logger as L so it can be imported from app.logging.
 */
package app.logging

typealias L = logging.Logger
