/*
 * Returns a fixed duration of 100 for every index; invoke delegates to durationFor.
 */
package com.linecorp.renvizo.account.presentation

internal object AnimationDurationProvider : (Int) -> Int {
    fun durationFor(index: Int): Int {
        return 100
    }

    override fun invoke(index: Int): Int = durationFor(index)
}
