package com.linecorp.renvizo.dashboard.charts

import android.content.Context
import com.github.mikephil.charting.charts.d_2
import timber.log.Timber

/**
 * Combined chart that, when enabled by b(), rebuilds the touch highlight without a stack index
 * while keeping the data index of the touched entry (combined with its segment for stacked sets).
 */
class SelectableBarChart(context: Context) : d_2(context) {

    override fun m(x: Float, y: Float): x9.d_2? = when {
        // With no data, this logs and returns null, so no highlight is made.
        b == null -> {
            Timber.tag("MPAndroidChart").d("Can't select by touch. No data set.")
            null
        }

        else -> {
            val h = highlighter.a(x, y)

            if (h != null && b()) {
                // A stack index of -1 drops the touched segment, so the highlight covers the whole
                // bar.
                x9.d_2(h.h(), h.j(), h.i(), h.k(), h.d(), -1, h.b()).also {
                    it.m(
                        if (!h.l()) {
                            h.c()
                        } else {
                            // For stacked sets the index combines bar and segment. For example, if
                            // z() is 3, c() is 2 and g() is 1, the index is 3*2+1=7.
                            b.A().g(h.d()).z() * h.c() + h.g()
                        }
                    )
                }
            } else {
                h
            }
        }
    }
}
