// Short names of the chart library stand-in's data types (see Data.kt).
package v9

import com.github.mikephil.charting.data.Entry

abstract class k_2<T : Entry>(values: List<T>, label: String?) : com.github.mikephil.charting.data.DataSet<T>(values, label) {
    enum class a_2 { UP, DOWN, CLOSEST }
}

typealias a_2 = com.github.mikephil.charting.data.BarData
typealias b_2 = com.github.mikephil.charting.data.BarDataSet
typealias j_2 = com.github.mikephil.charting.data.CombinedData
typealias l_2 = com.github.mikephil.charting.data.LineData
typealias p_2 = com.github.mikephil.charting.data.PieData
typealias q_2 = com.github.mikephil.charting.data.PieDataSet

open class m_2(values: List<Entry>, label: String?) : com.github.mikephil.charting.data.LineDataSet(values, label) {
    enum class a_2 { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    fun Z0(mode: a_2) { this.mode = Mode.valueOf(mode.name) }
}
