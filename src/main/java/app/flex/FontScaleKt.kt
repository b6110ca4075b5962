/*
 * Returns the provider's font scale, falling back to 1.0 when none is available.
 */
package app.flex

import app.flex2.FontScaleProvider

fun getFontScale(provider: FontScaleProvider?): Float =
    provider.scaleOrDefault()

private fun FontScaleProvider?.scaleOrDefault(): Float =
    this?.fontScale ?: 1.0f
