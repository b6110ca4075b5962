/*
 * An open Listener implementation with no members of its own, which subclasses can extend.
 */
package app.noop

import app.listener.Listener

open class NoOpListener : Listener
