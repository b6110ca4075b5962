package app.emojicompat

import mb0.c1_2
import mb0.i0_2

/**
 * Holds a shared instance obtained once from [c1_2].
 */
internal object AppScopeHolder {
    /**
     * Evaluated once, on first access to this object; every reader gets that same value.
     */
    val scope: i0_2 = c1_2.c()
}
