// Stand-in for the chart library's data provider of charts with axes (MPAndroidChart, not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {
    /** The value-to-pixel transformer of an axis side. */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /** getTransformer, under its short name. */
    Transformer d(u9.j_2.a_2 axis);

    /** isInverted: whether the axis side runs downwards. */
    boolean c(u9.j_2.a_2 axis);
}
