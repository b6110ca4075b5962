/*
 * Yields the fixed label "LIVE" for any Context, paired with palette03 in labelProviders.
 */
package app.dashboard.chart

import android.content.Context

internal val LiveLabelProvider = { context: Context -> "LIVE" }
