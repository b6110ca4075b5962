// Stand-in for the chart library's chart base (MPAndroidChart, not served): the view that holds a
// chart's data, in Java so that callers see the data as the library's callers do (maybe null, unchecked).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;

public abstract class ChartView<T extends ChartData<?>> extends View implements ChartInterface {
    /** The chart's data; null until set. */
    public T b;

    /** The picked values, or null. */
    protected com.github.mikephil.charting.highlight.Highlight[] mIndicesToHighlight;

    public com.github.mikephil.charting.highlight.Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public ChartView(Context context) {
        super(context);
    }

    public T getData() {
        return b;
    }

    public void setData(T data) {
        b = data;
        dataChanged();
    }

    /** Called after new data is set. */
    protected void dataChanged() {
    }
}
