// Stand-in for the chart library's data provider interfaces (MPAndroidChart, not served): what a
// renderer reads from its chart. In Java, as the library's, so that renderers read them as properties.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData<?> getData();
}
