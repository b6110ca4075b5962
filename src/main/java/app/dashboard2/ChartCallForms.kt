package app.dashboard2

import android.content.Context
import app.insights.CurrentHourlyRevenueChartData
import app.insights.ShopCustomerInsightsChartData
import dashboard.metrics.RealTimeShopPerformance

/** The chart builders in the static form the dashboard's view models call them by. */
fun createEventsPerMinuteChart(data: RealTimeShopPerformance, context: Context) = data.createEventsPerMinuteChart(context)

fun createTodayYesterdayChart(data: CurrentHourlyRevenueChartData, context: Context) = data.createTodayYesterdayChart(context)

fun createCustomerRatioPieChart(data: ShopCustomerInsightsChartData, context: Context) = data.createCustomerRatioPieChart(context)
