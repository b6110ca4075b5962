// Stand-in for the chart library's chart base (MPAndroidChart, not served): the view that holds a
// chart's data, in Java so that callers see the data as the library's callers do (maybe null, unchecked).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

public abstract class ChartView<T> extends View {
    /** The chart's data; null until set. */
    public T b;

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
