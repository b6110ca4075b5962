package app.dashboard2

import android.content.Context
import android.graphics.Color
import app.insights.ChatConversionRateData
import app.insights.CurrentHourlyRevenueChartData as HourlyRevenueData
import app.insights.MonthlyAverageOrderChartData
import app.insights.PromotionRatioPerMonthChartData
import app.insights.ShopCustomerInsightsChartData
import app.insights.TotalAccumulativeSalesPerMonthChartData
import app.insights.TotalSalesPerMonthChartData
import app.resources.set2.FontIds
import app.resources.set2.StringIds
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.dashboard.charts.ChartDefaults
import compose.ChartColors
import dashboard.metrics.RealTimeShopPerformance
import dashboard.metrics.RealTimeVisitorsInfo
import v9.a_2
import v9.b_2
import v9.j_2
import v9.l_2
import v9.m_2
import v9.p_2
import v9.q_2
import androidx.compose.ui.graphics.toArgb
import z9.d_2

/**
 * Joins the two parts with a double underscore, so ("gmv", "Monthly GMV") gives "gmv__Monthly
 * GMV". The id and name extensions split only at the first "__", so an id that contains "__" would
 * be cut short when read back.
 */
fun joinIdAndName(id: String, name: String): String {
    return "${id}__$name"
}

// Part of a label built by joinIdAndName; falls back to the whole label
val d_2<*>.id: String
    get() = l().let { 
        // substringBefore returns the whole string when there is no "__", so "Sales" stays
        // "Sales". A label that starts with the separator, such as "__Sales", yields a blank id,
        // and ifBlank then returns the full label "__Sales".
        it.substringBefore("__").ifBlank {
            l()
        }
    }

/**
 * Reads the text after the first "__", so "total_orders__Orders" gives "Orders" and "a__b__c"
 * gives "b__c". substringAfter returns the whole string when the separator is missing. A trailing
 * separator, as in "gmv__", gives a blank name, so the full label is returned.
 */
val d_2<*>.name: String
    get() = l().let {
        it.substringAfter("__").ifBlank {
            l()
        }
    }

/**
 * Builds one series of averageOrderNumberPerCustomer per item, each at x = monthsSinceEpoch(date).
 * The label is a plain localized string, not built with joinIdAndName, so the id and name
 * extensions both return the whole label.
 */
fun MonthlyAverageOrderChartData.createSalesLineChart(context: Context): j_2 {
    val entries = items.map { MomentWithOrdersNumberAndAmount ->
         val x = monthsSinceEpoch(MomentWithOrdersNumberAndAmount.date)
         Entry(
          x, 
          MomentWithOrdersNumberAndAmount.averageOrderNumberPerCustomer,
          MomentWithOrdersNumberAndAmount
         )
    }
    
    val set1 = m_2(entries, context.getString(StringIds.averageOrderNumberPerCustomer))
    set1.J0(ChartColors.palette01.toArgb())
    // Passes the value set1.J() returns after the J0 call, so T0 and U0 take whatever J0 stored.
    // J0 must therefore stay before these reads.
    set1.T0(set1.J())
    set1.L0(true)
    set1.V0(ChartDefaults.strokeWidth)
    set1.Y0(false)
    set1.U0(set1.J())
    set1.Z0(m_2.a_2.LINEAR)
    set1.I(false)
    set1.I0(u9.j_2.a_2.LEFT)
    // The font is applied to lineData before it is attached to chartData with I. The second
    // monthly builder below repeats this exact chain.
    val chartData = j_2()
    val lineData = l_2()
    lineData.a(set1)
    lineData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    chartData.I(lineData)
    return chartData
}

/**
 * Same construction as createSalesLineChart, but y is the average order amount. toFloat keeps
 * about seven significant digits, so an amount such as 123,456,789 is plotted as 123,456,792.
 */
fun MonthlyAverageOrderChartData.createAmountLineChart(context: Context): j_2 {
    val entries = items.map { MomentWithOrdersNumberAndAmount ->
        val x = monthsSinceEpoch(MomentWithOrdersNumberAndAmount.date)
        Entry(x, MomentWithOrdersNumberAndAmount.averageOrderAmount.amount.toFloat(), MomentWithOrdersNumberAndAmount)
    }
    
    val set1 = m_2(entries, context.getString(StringIds.averageOrderAmount))
    set1.J0(ChartColors.palette01.toArgb())
    set1.T0(set1.J())
    set1.L0(true)
    set1.V0(ChartDefaults.strokeWidth)
    set1.Y0(false)
    set1.U0(set1.J())
    set1.Z0(m_2.a_2.LINEAR)
    set1.I(false)
    set1.I0(u9.j_2.a_2.LEFT)
    val chartData = j_2()
    val lineData = l_2()
    lineData.a(set1)
    lineData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    chartData.I(lineData)
    return chartData
}

fun ChatConversionRateData.createChatAndStorefrontChart(context: Context): j_2 {
    // Both lists are filled in the same loop, so index i in each list refers to the same point and
    // the same x. The two series therefore always have equal length.
    val orderEntries = ArrayList<Entry>()
    val itemEntries = ArrayList<Entry>()
    for(point in dataPoints) {
        val x = monthsSinceEpoch(point.date)
        val chatOrderY = point.chatOrderRate
        val storefrontY = point.storefrontRate
        orderEntries.add(Entry(x, chatOrderY, point))
        itemEntries.add(Entry(x, storefrontY, point))
    }
    
    val chatOrderSet = m_2(orderEntries, joinIdAndName("chat_order", context.getString(StringIds.chatOrder)))
    chatOrderSet.J0(ChartColors.palette02.toArgb())
    // toPresetColor may return null, and in that case T0 is never called for this set. When it is
    // not null, the preset's ARGB value is used in place of the raw J() value.
    ChartColors.toPresetColor(androidx.compose.ui.graphics.Color(chatOrderSet.J()))?.let { chatOrderSet.T0(it.toArgb()) }
    chatOrderSet.L0(true)
    chatOrderSet.V0(ChartDefaults.strokeWidth)
    chatOrderSet.Y0(false)
    chatOrderSet.U0(chatOrderSet.J())
    chatOrderSet.Z0(m_2.a_2.LINEAR)
    chatOrderSet.I(false)
    chatOrderSet.I0(u9.j_2.a_2.LEFT)
    
    val storeFrontSet = m_2(itemEntries, joinIdAndName("storefront", context.getString(StringIds.storefront)))
    storeFrontSet.J0(ChartColors.palette01.toArgb())
    ChartColors.toPresetColor(androidx.compose.ui.graphics.Color(storeFrontSet.J()))?.let { storeFrontSet.T0(it.toArgb()) }
    storeFrontSet.L0(true)
    storeFrontSet.V0(ChartDefaults.strokeWidth)
    storeFrontSet.Y0(false)
    storeFrontSet.U0(storeFrontSet.J())
    storeFrontSet.Z0(m_2.a_2.LINEAR)
    storeFrontSet.I(false)
    storeFrontSet.I0(u9.j_2.a_2.LEFT)

    val chartData = j_2()
    val lineData = l_2()
    // The storefront set is added before the chat-order set, so it comes first in lineData. The
    // other calls on both sets are the same apart from colour and label.
    lineData.a(storeFrontSet)
    lineData.a(chatOrderSet)
    lineData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    chartData.I(lineData)
    return chartData
}

/**
 * Unlike the monthly charts, x here is the hour of each paid point (see toEntries). The today and
 * yesterday series therefore line up on the same hourly x values.
 */
fun HourlyRevenueData.createTodayYesterdayChart(context: Context): j_2 {
    val todayEntries = today.paidPoints.toEntries()
    val todaySet = m_2(todayEntries, joinIdAndName("today", context.getString(StringIds.today)))
    todaySet.J0(ChartColors.palette01.toArgb())
    todaySet.T0(todaySet.J())
    todaySet.L0(true)
    todaySet.V0(ChartDefaults.strokeWidth)
    todaySet.Y0(false)
    todaySet.U0(todaySet.J())
    todaySet.Z0(m_2.a_2.LINEAR)
    todaySet.I(false)
    todaySet.I0(u9.j_2.a_2.LEFT)
    
    val yesterdayEntries = yesterday.paidPoints.toEntries()
    val yesterdaySet = m_2(yesterdayEntries, joinIdAndName("yesterday", context.getString(StringIds.yesterday)))
    yesterdaySet.J0(ChartColors.palette02.toArgb())
    yesterdaySet.T0(yesterdaySet.J())
    yesterdaySet.L0(true)
    yesterdaySet.V0(ChartDefaults.strokeWidth)
    yesterdaySet.Y0(false)
    yesterdaySet.U0(yesterdaySet.J())
    yesterdaySet.Z0(m_2.a_2.LINEAR)
    yesterdaySet.I(false)
    yesterdaySet.I0(u9.j_2.a_2.LEFT)
    
    val chartData = j_2()
    val lineData = l_2()
    lineData.a(todaySet)
    lineData.a(yesterdaySet)
    lineData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    chartData.I(lineData)
    return chartData
}

/**
 * Each month becomes one stacked BarEntry whose y values are, in order, liveCommerce, welmeTia and
 * coupon. The set label is a fixed English string, not a localized joinIdAndName label.
 */
fun PromotionRatioPerMonthChartData.createPromotionRatioChart(context: Context): j_2 {
    val entries = dataPoints.map { MonthWithPromotionData ->
        val x = monthsSinceEpoch(MonthWithPromotionData.date)
        BarEntry(x, floatArrayOf(MonthWithPromotionData.liveCommerce.toFloat(), MonthWithPromotionData.welmeTia.toFloat(), MonthWithPromotionData.coupon.toFloat()), MonthWithPromotionData)
    }
    
    val set = b_2(entries, "Promotion ratio per month")
    // palette03 paints liveCommerce, palette02 welmeTia and palette01 coupon, matching the stack
    // order above.
    val colors = listOf(ChartColors.palette03, ChartColors.palette02, ChartColors.palette01).map { 
        it.toArgb()
    }
    
    set.K0(colors)
    set.L0(true)

    // The bar container is attached with H rather than I, and x(false) is called on it before it
    // goes into chartData.
    val data = a_2(set)
    data.x(false)
    val chartData = j_2()
    chartData.H(data)
    return chartData
}

/**
 * Builds three cumulative series from one pass over dataPoints. The GMV series is assigned LEFT
 * and the order and customer series RIGHT, so the larger money values and the counts can use
 * separate scales. forEachIndexed discards its index.
 */
fun TotalAccumulativeSalesPerMonthChartData.createGmvOrdersCustomersChart(context: Context): j_2 {
    val gmvSetEntries = ArrayList<Entry>()
    val orderSetEntries = ArrayList<Entry>()
    val customerSetEntries = ArrayList<Entry>()
    
    dataPoints.forEachIndexed { _, dataPoint ->
        val x = monthsSinceEpoch(dataPoint.date)
        val gmv = dataPoint.cumulativeGmv.amount.toFloat()
        gmvSetEntries.add(Entry(x, gmv, dataPoint))
        customerSetEntries.add(Entry(x, dataPoint.cumulativeCustomerNumber, dataPoint))
        orderSetEntries.add(Entry(x, dataPoint.cumulativeOrderNumber, dataPoint))
    }
    
    val gmvSet = m_2(gmvSetEntries, joinIdAndName("gmv", context.getString(StringIds.accumulativeGmv)))
    gmvSet.J0(ChartColors.palette01.toArgb())
    gmvSet.T0(gmvSet.J())
    gmvSet.L0(true)
    gmvSet.V0(ChartDefaults.strokeWidth)
    // X0 is called only on the GMV set in this builder, with the same J() value used for T0 and
    // U0.
    gmvSet.X0(gmvSet.J())
    gmvSet.Y0(false)
    gmvSet.U0(gmvSet.J())
    gmvSet.Z0(m_2.a_2.LINEAR)
    gmvSet.I(false)
    gmvSet.I0(u9.j_2.a_2.LEFT)
    
    val orderSet = m_2(orderSetEntries, joinIdAndName("total_orders", context.getString(StringIds.accumulativeOrders)))
    orderSet.J0(ChartColors.palette02.toArgb())
    orderSet.T0(orderSet.J())
    orderSet.L0(true)
    orderSet.V0(ChartDefaults.strokeWidth)
    orderSet.Y0(false)
    orderSet.U0(orderSet.J())
    orderSet.Z0(m_2.a_2.LINEAR)
    orderSet.I(false)
    orderSet.I0(u9.j_2.a_2.RIGHT)
    
    val customerSet = m_2(customerSetEntries, joinIdAndName("total_customers", context.getString(StringIds.accumulativeCustomers)))
    customerSet.J0(ChartColors.palette03.toArgb())
    customerSet.T0(customerSet.J())
    customerSet.L0(true)
    customerSet.V0(ChartDefaults.strokeWidth)
    customerSet.Y0(false)
    customerSet.U0(customerSet.J())
    customerSet.Z0(m_2.a_2.LINEAR)
    customerSet.I(false)
    customerSet.I0(u9.j_2.a_2.RIGHT)
    
    val chartData = j_2()
    val lineData = l_2()
    lineData.a(gmvSet)
    lineData.a(orderSet)
    lineData.a(customerSet)
    chartData.I(lineData)
    // Here the font call is made on chartData after lineData has been attached, not on lineData as
    // in the other line builders.
    chartData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
   
    return chartData
}

/**
 * Combines one b_2 bar series for GMV (LEFT) with four m_2 line series for orders, customers,
 * items sold and gift orders (all RIGHT) in a single j_2. Each item adds exactly one entry to each
 * of the five lists at the same x, and all counts are converted to Float.
 */
fun TotalSalesPerMonthChartData.createGmvCombinedBarChart(context: Context): j_2 {
    val gmvSetEntries = arrayListOf<BarEntry>()
     val orderSetEntries = arrayListOf<Entry>()
    val customerSetEntries = arrayListOf<Entry>()
    val itemSetEntries = arrayListOf<Entry>()
    val giftSetEntries = arrayListOf<Entry>()
    items.forEach {
        val x = monthsSinceEpoch(it.date)
        val gmv = it.gmv.amount.toFloat()
        // gmv chart
        gmvSetEntries.add(BarEntry(x, gmv, it))
        // order chart
        orderSetEntries.add(Entry(x, it.orderNumber.toFloat(), it))
        // customer chart
        customerSetEntries.add(Entry(x, it.customerNumber.toFloat(), it))
        // item chart
        itemSetEntries.add(Entry(x, it.itemSold.toFloat(), it))
        // gift chart
        giftSetEntries.add(Entry(x, it.giftOrderNumber.toFloat(), it))
    }
    
    // toList passes a new read-only list built from gmvSetEntries instead of the mutable ArrayList
    // itself.
    val gmvSet = b_2(gmvSetEntries.toList(), joinIdAndName("gmv", context.getString(StringIds.monthlyGmv)))
    gmvSet.I0(u9.j_2.a_2.LEFT)
    gmvSet.I(false)
    gmvSet.J0(ChartColors.palette01.toArgb())
    ChartColors.toPresetColor(androidx.compose.ui.graphics.Color(gmvSet.J()))?.let { gmvSet.T0(it.toArgb()) }
    gmvSet.L0(true)
    gmvSet.M0(Color.rgb(60, 220, 78))
    gmvSet.N0(10f)
    
    val orderSet = m_2(orderSetEntries, joinIdAndName("total_orders", context.getString(StringIds.monthlyOrders)))
    orderSet.I0(u9.j_2.a_2.RIGHT)
    orderSet.I(false)
    orderSet.J0(ChartColors.palette02.toArgb())
    orderSet.T0(orderSet.J())
    orderSet.U0(orderSet.J())
    orderSet.L0(true)
    orderSet.V0(ChartDefaults.strokeWidth)
    orderSet.Y0(false)
    
    
    val customerSet = m_2(customerSetEntries, joinIdAndName("total_customers", context.getString(StringIds.monthlyCustomers)))
    customerSet.I0(u9.j_2.a_2.RIGHT)
    customerSet.I(false)
    customerSet.J0(ChartColors.palette03.toArgb())
    customerSet.T0(customerSet.J())
    customerSet.U0(customerSet.J())
    customerSet.L0(true)
    customerSet.V0(ChartDefaults.strokeWidth)
    customerSet.Y0(false)
    
    val itemSoldSet = m_2(itemSetEntries, joinIdAndName("total_items_sold", context.getString(StringIds.monthlyItemsSold)))
    itemSoldSet.I0(u9.j_2.a_2.RIGHT)
    itemSoldSet.I(false)
    itemSoldSet.J0(ChartColors.palette04.toArgb())
    itemSoldSet.T0(itemSoldSet.J())
    itemSoldSet.U0(itemSoldSet.J())
    itemSoldSet.L0(true)
    itemSoldSet.V0(ChartDefaults.strokeWidth)
    itemSoldSet.Y0(false)
    
    val giftOrderSet = m_2(giftSetEntries, joinIdAndName("total_gift_orders", context.getString(StringIds.monthlyGiftOrders)))
    giftOrderSet.I0(u9.j_2.a_2.RIGHT)
    giftOrderSet.I(false)
    giftOrderSet.J0(ChartColors.palette05.toArgb())
    giftOrderSet.T0(giftOrderSet.J())
    giftOrderSet.U0(giftOrderSet.J())
    giftOrderSet.L0(true)
    giftOrderSet.V0(ChartDefaults.strokeWidth)
    giftOrderSet.Y0(false)
    
    val chartData = j_2()
    chartData.H(a_2(gmvSet))
    
    val lineData = l_2()
    // The line sets are added in the order orders, customers, items sold, gift orders, and that is
    // their order inside lineData.
    lineData.a(orderSet)
    lineData.a(customerSet)
    lineData.a(itemSoldSet)
    lineData.a(giftOrderSet)
    chartData.I(lineData)
    
    return chartData
}

/**
 * x is the list index, so the first point sits at 0 whatever its time. y is the sum of three
 * counters, so 3 add-to-cart events, 1 order and 10 product visits plot as 14.
 */
fun RealTimeShopPerformance.createEventsPerMinuteChart(context: Context): j_2 {
    val entries = dataPoints.mapIndexed{ index, dataPoint ->
        val total = dataPoint.totalAddToCart + dataPoint.totalPlaceOrder + dataPoint.totalProductVisit
        BarEntry(index.toFloat(), total.toFloat(), dataPoint)
    }
    
    val set = b_2(entries, joinIdAndName("event_per_min", 
                    when(timeframe) {
                        // The when has no else branch, so it must cover every
                        // RealTimeDataTimeframe value. Adding a new value would stop this from
                        // compiling until a label is chosen for it.
                        RealTimeDataTimeframe.StartAtLast60Minutes -> context.getString(StringIds.eventsLast60Minutes)
                        RealTimeDataTimeframe.StartAtTheBeginningOfTheDay -> context.getString(StringIds.eventsSinceStartOfDay)
                    }
                ))
    set.J0(ChartColors.palette02.toArgb())
    ChartColors.toPresetColor(androidx.compose.ui.graphics.Color(set.J()))?.let { set.T0(it.toArgb()) }
    set.L0(true)
    set.I(false)
    set.I0(u9.j_2.a_2.LEFT)

    // Created empty and filled with a(set), unlike the monthly bar charts that pass the set to the
    // a_2 constructor.
    val barData = a_2() 
    barData.a(set)
    barData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    val chartData = j_2()
    chartData.H(barData)
    return chartData
}

/**
 * Same construction as createEventsPerMinuteChart, but y is only totalUserVisit and the colour is
 * palette01. x is again the point's index.
 */
fun RealTimeVisitorsInfo.createVisitorsPerMinuteChart(context: Context): j_2 {
    val entries = dataPoints.mapIndexed{ index, dataPoint ->
        val total = dataPoint.totalUserVisit
        BarEntry(index.toFloat(), total.toFloat(), dataPoint)
    }
   
    val set = b_2(entries, joinIdAndName("visitor_per_min", 
        when(timeframe) {
            RealTimeDataTimeframe.StartAtLast60Minutes -> context.getString(StringIds.visitorsLast60Minutes)
            RealTimeDataTimeframe.StartAtTheBeginningOfTheDay -> context.getString(StringIds.visitorsSinceStartOfDay)
        }
    ))
    set.J0(ChartColors.palette01.toArgb())
    ChartColors.toPresetColor(androidx.compose.ui.graphics.Color(set.J()))?.let { set.T0(it.toArgb()) }
    set.L0(true)
    set.I(false)
    set.I0(u9.j_2.a_2.LEFT)

    val barData = a_2() 
    barData.a(set)
    barData.y(ResourcesCompat.h(context, FontIds.chartValueFont))
    val chartData = j_2()
    chartData.H(barData)
    return chartData
}

fun ShopCustomerInsightsChartData.createCustomerRatioPieChart(context: Context): p_2 {
    // Always four slices in this fixed order: new customers, then returning customers within 1
    // month, 2 months, and 3 to 12 months. Each slice carries its matching ratio as entry data.
    val entries = buildList {
        add(PieEntry(newCustomers, context.getString(StringIds.newCustomers), newCustomerRatio))
        add(PieEntry(returningCustomersIn1Month, context.getString(StringIds.returningIn1Month), returning1MonthRatio))
        add(PieEntry(returningCustomersIn2Months, context.getString(StringIds.returningIn2Months), returning2MonthsRatio))
        add(PieEntry(returningCustomersIn3To12Months, context.getString(StringIds.returningIn3To12Months), returning3To12MonthsRatio))
    }
    
    val pieDataSet = q_2(entries, "New/returning customer ratio")
    // Colours are matched to slices by position, so palette01 goes to new customers and palette04
    // to the 3 to 12 month group. Reordering either list would recolour the slices.
    val colors = listOf(
        ChartColors.palette01.toArgb(),
        ChartColors.palette02.toArgb(),
        ChartColors.palette03.toArgb(),
        ChartColors.palette04.toArgb()
    )
    
    pieDataSet.K0(colors)
    pieDataSet.I(false)
    pieDataSet.L0(true)
    pieDataSet.U0(0f)

    // Returns a p_2 instead of a j_2, holding only this single q_2 set.
    val pieData = p_2()
    pieData.a(pieDataSet)
    return pieData
}

private fun List<HourlyRevenueData.DailyData.DataPoint>.toEntries(): List<Entry> {
    // Uses the point's hour directly as x and the total amount as a Float y, keeping the point
    // itself as the entry's data.
    return map { HourlyRevenuePoint ->  Entry(HourlyRevenuePoint.hour, HourlyRevenuePoint.totalAmount.amount.toFloat(), HourlyRevenuePoint)}
}
