package viewmodel

import app.dashboard2.id
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/** The conversion type (chat_order, storefront) of a conversion-rate chart's data set: its label's id part. */
fun conversionKey(dataSet: IDataSet<*>): String = dataSet.id
