// Stand-in for the chart library's data set basics (MPAndroidChart, not served): in Java, as the
// library's, so that callers read the count both as getEntryCount() and as entryCount, and an entry as
// the library hands it (maybe null, unchecked).
package com.github.mikephil.charting.interfaces.datasets;

public interface DataSetBase<T> {
    int getEntryCount();

    T getEntryForIndex(int index);
}
