// Short name of the chart library stand-in's bar data provider (see BarDataProvider.java).
package y9

typealias a_2 = com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
