package com.linecorp.renvizo.dashboard.charts

import com.github.mikephil.charting.data.BarEntry
import kotlin.math.roundToInt
import v9.a_2

/**
 * Compares this nullable [a_2] with [barData2] by content.
 *
 * Checks the following data:
 * 1. DataSet count
 * 2. DataSet labels
 * 3. DataSet visibility
 * 4. Entry count per DataSet
 * 5. Entry values
 *
 * @param barData2 BarData object to compare with
 * @return true if both are null or hold equivalent data, false otherwise
 */
fun a_2?.areBarDataEqual(barData2: a_2?): Boolean {
    return when {
        // Two nulls count as equal; a single null never does.
        this == null && barData2 == null -> true
        this == null || barData2 == null -> false

        // Compare dataset counts
        h() != barData2.h() -> false

        // Compare dataset labels
        !f().contentEquals(barData2.f()) -> false

        else -> {
            (0 until h()).all { index ->
                val dataSet1 = j()[index] as z9.a_2
                // Every dataset is cast to z9.a_2; any other type throws ClassCastException.
                val dataSet2 = barData2.j()[index] as z9.a_2

                when {
                    // Compare dataset labels
                    dataSet1.l() != dataSet2.l() -> false
                    // Compare dataset visibility
                    dataSet1.isVisible != dataSet2.isVisible -> false
                    // Counts must match before the entry walk, or s() could index past the shorter
                    // set.
                    dataSet1.entryCount != dataSet2.entryCount -> false

                    else -> {
                        (0 until dataSet1.entryCount).all { entryIndex: Int ->
                            val entry1 = dataSet1.s(entryIndex) as BarEntry
                            // Values pass through roundToInt before comparison, so values it maps
                            // alike count as equal.
                            val entry2 = dataSet2.s(entryIndex) as BarEntry

                            // Compare entry values
                            entry1.g().roundToInt() == entry2.g().roundToInt() &&
                                    entry1.c().roundToInt() == entry2.c().roundToInt()
                        }
                    }
                }
            }
        }
    }
}
