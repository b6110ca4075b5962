// Short names of the chart library stand-in's types (see Data.kt), as the app's code calls them.
package u9

class i_2 : com.github.mikephil.charting.components.XAxis() {
    enum class a_2 { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
}

class j_2(dep: com.github.mikephil.charting.components.YAxis.AxisDependency) : com.github.mikephil.charting.components.YAxis(dep) {
    enum class a_2 { LEFT, RIGHT }
}

typealias h_2 = com.github.mikephil.charting.components.MarkerView
typealias a_2 = com.github.mikephil.charting.components.AxisBase
