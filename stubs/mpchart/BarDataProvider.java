// Stand-in for the chart library's bar data provider (MPAndroidChart, not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();

    /** isHighlightFullBarEnabled: a pick marks the whole stacked bar. */
    boolean b();

    /** isDrawBarShadowEnabled. */
    boolean e();
}
