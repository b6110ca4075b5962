/*
 * Creates the SizeValue instance on the first getInstance call and returns that one afterwards.
 */
package app.ui

private val lazyInstance = lazy { SizeValue.create() }

fun getInstance() = lazyInstance.value
