/*
 * Yields the fixed label "WOW Items promotion" for any Context, paired with palette02 in
 * labelProviders.
 */
package app.dashboard.chart

import android.content.Context

internal val WelmeTiaLabelProvider = { context: Context -> "WOW Items promotion" }
