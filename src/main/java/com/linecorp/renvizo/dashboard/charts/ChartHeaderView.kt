/*
 * Builds on the chart header layout and exposes its four text views for subclasses to fill.
 */
package com.linecorp.renvizo.dashboard.charts

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.resources.set2.LayoutIds
import app.resources.set2.ViewIds
import u9.h_2

open class ChartHeaderView(context: Context) : h_2(context, LayoutIds.chartHeaderView) {
    /**
     * Initializers run after the base constructor, so these ids must resolve then or construction
     * fails.
     */
    protected val contentText: AppCompatTextView = findViewById(ViewIds.contentText)
    protected val contentText2: AppCompatTextView = findViewById(ViewIds.contentText2)
    protected val contentText3: AppCompatTextView = findViewById(ViewIds.contentText3)
    protected val contentText4: AppCompatTextView = findViewById(ViewIds.contentText4)
}
