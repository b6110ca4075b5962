// Stand-in for the chart library's bar data set gradients (MPAndroidChart, not served): in Java, so that a
// set without gradients answers null as the library's does.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

public interface BarGradients {
    /** The set's gradient, or null. */
    GradientColor d0();

    /** The gradients of the set's entries, or null. */
    List<GradientColor> D();

    /** The gradient of the entry at an index. */
    GradientColor D0(int index);
}
