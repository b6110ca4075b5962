/*
 * Provides one shared no-op () -> Unit lambda for unneeded callbacks.
 */
package mypayment.form

val EmptyAction = {}
